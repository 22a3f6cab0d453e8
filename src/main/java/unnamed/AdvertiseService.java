package unnamed;

import java.util.List;

import io.reactivex.Observable;
import kotlin.Unit;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.ads.EateryTopAdsResponse;
import lozi.loship_merchant.models.ads.RequestCancelAdvertisementModel;
import lozi.loship_merchant.models.ads.TotalEateryUseAds;
import lozi.loship_merchant.models.ads.promotion.AdsPromotionResponse;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.loship_merchant.models.tracking.TrackingBuyAdsParam;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Paid ads: the packages an eatery can buy, the ads it bought, their cancel, its rank among the
 * top advertised eateries, and the tracking of a purchase started from a screen.
 */
public interface AdvertiseService {

    @POST("advertisements/tracking/buy")
    Observable<BaseResponse<Unit>> trackingBuyAds(@Body TrackingBuyAdsParam param);

    /**
     * The signed-in account's ads, newest first, one page at a time.
     */
    @GET("users/me/advertisements")
    Observable<BaseResponse<List<AdvertisementModel>>> getAdvertisementsByPage(@Query("page") int page);

    @GET
    Observable<BaseResponse<List<AdvertisementModel>>> getAdvertisementsByUrl(@Url String url);

    @POST
    Observable<BaseResponse<AdvertisementModel>> requestCancelOrderAdvertisement(@Url String url, @Body RequestCancelAdvertisementModel param);

    @GET("eateries/{eateryId}/advertisement/packages")
    Observable<BaseResponse<List<AdvertisementModel>>> getAdvertisePackages(@Path("eateryId") int eateryId);

    @GET("eateries/{eateryId}/advertisements/count")
    Observable<BaseResponse<TotalEateryUseAds>> getCountEateryUseAds(@Path("eateryId") int eateryId);

    @GET("advertisements/{id}")
    Observable<BaseResponse<AdvertisementModel>> getDetailsAdvertiseById(@Path("id") int advertisementId);

    @GET
    Observable<BaseResponse<List<AdsPromotionResponse>>> getPromotionsActive(@Url String url);

    @GET("eateries/{eateryId}/advertisements/top")
    Observable<BaseResponse<List<EateryTopAdsResponse>>> getTopTen(@Path("eateryId") int eateryId);
}
