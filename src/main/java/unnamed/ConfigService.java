package unnamed;

import java.util.List;

import io.reactivex.Observable;
import lozi.core.model.LoginResponse;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.ship.model.AppConfigModel;
import lozi.ship.model.LoziPhotoModel;
import lozi.ship.model.request.PhoneParam;
import lozi.ship.model.request.RegisterParam;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Configuration and sign-in calls of the shared core module. Every call takes its full URL.
 */
public interface ConfigService {

    @GET
    Observable<BaseResponse<AppConfigModel>> getConfigs(@Url String url);

    @GET
    Observable<BaseResponse<AppConfigModel>> getAppConfig(@Url String url);

    @GET
    Observable<BaseResponse<AppConfigModel>> fetchConfigs(@Url String url);

    /**
     * Signs in; param is the sign-in body of the chosen way (phone and password, or a Facebook
     * token).
     */
    @POST
    Observable<LoginResponse> login(@Url String url, @Body Object param);

    @POST
    Observable<LoginResponse> activateAccount(@Url String url, @Body RegisterParam param);

    @POST
    Observable<BaseResponse<Object>> resendToken(@Url String url, @Body PhoneParam param);

    @Multipart
    @POST
    Observable<BaseResponse<List<LoziPhotoModel>>> uploadImages(@Url String url, @Part MultipartBody.Part file);

    /** Asks for a code sent by SMS to the phone that is being registered. */
    @POST
    Observable<BaseResponse<Object>> verifyPhoneNumber(@Url String url, @Body PhoneParam param);

    /** Checks the code sent to a phone; the answer carries the session token of the next step. */
    @POST
    Observable<BaseResponse<lozi.ship.model.RegisterLoginPhoneVerifyModel>> verifyPhone(@Url String url, @Body lozi.ship.model.request.VerifyPhoneParam param);

    /** Opens an account for a Facebook token: its name and avatar. */
    @POST
    Observable<BaseResponse<lozi.ship.model.SocialInfo>> post(@Url String url, @Body lozi.ship.model.request.LoginFBParam param);

    /** Links a Facebook account (its token) to the signed-in account. */
    @POST
    Observable<BaseResponse<Object>> linkFacebookAccount(@Url String url, @Body lozi.ship.model.request.LoginFBParam param);
}
