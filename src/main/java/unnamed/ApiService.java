/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Observable that emits
 * the parsed response. Two endpoints use fixed relative paths resolved against the Retrofit base
 * URL. The rest take their address at call time through @Url. Most responses come wrapped in
 * BaseResponse, while login returns LoginResponse directly.
 */
package unnamed;

import java.util.List;

import lozi.core.model.LoginResponse;
import lozi.ship.model.DistrictModel;
import lozi.loship_merchant.models.eatery.EateryIncomeResponse;
import lozi.loship_merchant.models.eatery.LandingConfigResponse;
import lozi.loship_merchant.models.referral.ConfigReferralModel;
import lozi.loship_merchant.models.referral.ReferralCodeModel;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.ship.model.LoziPhotoModel;
import lozi.ship.model.request.PhoneParam;

import okhttp3.MultipartBody;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.Url;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Multipart;
import retrofit2.http.Part;

public interface ApiService {

    @GET("configs")
    Observable<BaseResponse<LandingConfigResponse>> getLandingConfigs();

    /**
     * Both arguments are sent as query parameters, so getEateryIncomes(1, 0) requests
     * rank/eatery-incomes?cityId=1&from=0.
     */
    @GET("rank/eatery-incomes")
    Observable<BaseResponse<List<EateryIncomeResponse>>> getEateryIncomes(@Query("cityId") int cityId,
                                                                          @Query("from") long from);


    @POST
    Observable<LoginResponse> login(@Url String url, @Body PhoneParam param);

    @GET
    Observable<BaseResponse<List<DistrictModel>>> getDistricts(@Url String param);

    @GET
    Observable<BaseResponse<ConfigReferralModel>> getReferralConfig(@Url String param);

    /**
     * A POST with no body: the URL passed in is the whole request.
     */
    @POST
    Observable<BaseResponse<ReferralCodeModel>> getReferralCode(@Url String param);

    @Multipart
    @POST
    Observable<BaseResponse<List<LoziPhotoModel>>> uploadImages(@Url String param, @Part MultipartBody.Part file);

    /** The password step of a phone registration: the server takes the phone's password before the code is checked. */
    @POST
    Observable<BaseResponse<Object>> verifyRegisterPassword(@Url String url, @Body lozi.ship.model.request.RegisterParam param);

    /** Sets a new password for the phone of a reset (the token is the code sent to it). */
    @POST
    Observable<BaseResponse<Object>> changePassword(@Url String url, @Body lozi.ship.model.request.ResetPasswordParam param);
}
