/*
 * Retrofit declarations for the signed-in account's notification endpoints. Each call returns an
 * RxJava Observable, and each path is relative to the client's base URL.
 */
package unnamed;

import java.util.List;

import io.reactivex.Observable;
import lozi.loship_merchant.models.notification.CountUnSeen;
import lozi.loship_merchant.models.notification.NotificationModel;
import lozi.loship_merchant.models.request.GCMRequest;
import lozi.loship_merchant.models.response.BaseResponse;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * The signed-in account's notifications and push registration.
 */
public interface NotificationApi {
    /**
     * page picks which page of the list is returned; NotificationFragment asks only for page 1.
     */
    @GET("users/me/notifications")
    Observable<BaseResponse<List<NotificationModel>>> getNotifications(@Query("page") int page);

    @GET("users/me/notifications/unseen/count")
    Observable<BaseResponse<CountUnSeen>> getUnseenCount();

    /** Marks every notification of the account seen; answers the new unseen count. */
    @PUT("users/me/notifications/seen")
    Observable<BaseResponse<CountUnSeen>> markAllSeen();

    /**
     * Sends the push token in the request body and returns the raw ResponseBody unparsed.
     */
    @POST("users/me/devices")
    Observable<ResponseBody> registerToken(@Body GCMRequest request);
}
