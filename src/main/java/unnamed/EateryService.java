/*
 * Retrofit declarations for the merchant back end's HTTP calls, covering eatery details, menu
 * editing, reports, ads, announcements, promotions and campaigns, bank data and account settings.
 * Each method turns into one request whose verb and path come from its annotation, and it returns
 * an RxJava Observable. Most replies are parsed into BaseResponse wrapping the declared model.
 * pushAdsUp and initiateMenu return the raw OkHttp body, getCommissionUntaken parses straight into
 * DataCommisstion, and a few calls use the raw BaseResponse. Methods taking @Url send to an
 * address the caller builds instead of a fixed path.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.AccountModel;
import lozi.loship_merchant.models.EateryConfigMenu;
import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.EateryModelAds;
import lozi.loship_merchant.models.MerchantRegisterModel;
import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.UsernameParam;
import lozi.loship_merchant.models.WalletModel;
import lozi.loship_merchant.models.account_bank.BankBranchCityModel;
import lozi.loship_merchant.models.account_bank.BankBranchModel;
import lozi.loship_merchant.models.ads.AdWalletResponse;
import lozi.loship_merchant.models.ads.AdsUpHistorySectionResponse;
import lozi.loship_merchant.models.ads.AdsUpPushRequest;
import lozi.loship_merchant.models.ads.AdsUpSectionResponse;
import lozi.loship_merchant.models.ads.EateryTopAdsResponse;
import lozi.loship_merchant.models.eatery.CategoryModel;
import lozi.loship_merchant.models.eatery.CloseParams;
import lozi.loship_merchant.models.eatery.DataCommisstion;
import lozi.loship_merchant.models.eatery.EateryAvatarReq;
import lozi.loship_merchant.models.eatery.EateryAvatarRes;
import lozi.loship_merchant.models.eatery.EateryInfoModel;
import lozi.loship_merchant.models.eatery.EateryNiceParam;
import lozi.loship_merchant.models.eatery.EateryShortModel;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.eatery.MerchantLoShipInfoResponseModel;
import lozi.loship_merchant.models.eatery.ReportsModel;
import lozi.loship_merchant.models.menu.CustomModel;
import lozi.loship_merchant.models.menu.CustomOptionModel;
import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.models.new_merchant.PotentialShipPartner;
import lozi.loship_merchant.models.operation_time.OperationShortEateryInfo;
import lozi.loship_merchant.models.promotion.ClaimablePromotion;
import lozi.loship_merchant.models.promotion.PromotionCampaignModel;
import lozi.loship_merchant.models.promotion.PromotionCampaignParam;
import lozi.loship_merchant.models.promotion.PromotionListResponse;
import lozi.loship_merchant.models.quote.PreviewInfoResponse;
import lozi.loship_merchant.models.quote.QuoteRequest;
import lozi.loship_merchant.models.quote.QuoteResponse;
import lozi.loship_merchant.models.report.DishReportModel;
import lozi.loship_merchant.models.request.CheckInParam;
import lozi.loship_merchant.models.request.CustomOptionParam;
import lozi.loship_merchant.models.request.DishCustomParam;
import lozi.loship_merchant.models.request.DishParam;
import lozi.loship_merchant.models.request.GroupDishParam;
import lozi.loship_merchant.models.request.MerchantInfoCategoriesParam;
import lozi.loship_merchant.models.request.MerchantInfoParam;
import lozi.loship_merchant.models.request.PromotionCampaignRequest;
import lozi.loship_merchant.models.request.PromotionRequest;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.loship_merchant.models.review.ReviewResponse;
import lozi.ship.model.menu.PositionModel;
import lozi.ship.model.menu.ResponseChangeDishModel;
import lozi.ship.model.menu.ResponseChangeGroupModel;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.Url;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.PUT;
import retrofit2.http.DELETE;
import io.reactivex.Observable;
import retrofit2.http.Path;

public interface EateryService {
    /**
     * [Register new eatery]
     *
     * @param registerModel [eatery register model]
     * @return [eatery create request]
     */
    @POST("eateries")
    Observable<BaseResponse<EateryModel>> registerEatery(@Body MerchantRegisterModel registerModel);


    /**
     * [get eatery info]
     *
     * @param id [id eatery]
     * @return EateryModelAds
     */
    @GET("eateries/{id}")
    Observable<BaseResponse<EateryModelAds>> getEateryAds(@Path("id") int id);

    /**
     * [check whether the menu of eatery can be edited]
     *
     * @param id [id of eatery]
     */
    @GET("eateries/{id}/can-edit-menu")
    Observable<BaseResponse> canEditMenu(@Path("id") int id);

    /**
     * [get report of eatery]
     *
     * @param id [id of eatery]
     * @return ReportsModel
     */
    @GET("eateries/{id}/report")
    Observable<BaseResponse<ReportsModel>> getEateryReport(@Path("id") int id, @Query("from") long from, @Query("to") long to);

    /**
     * [get report dish by income of eatery]
     *
     * @param id   [id of eatery]
     * @return DishReportModel
     */
    @GET("users/me/eateries/{id}/report/by-dish-income")
    Observable<BaseResponse<List<DishReportModel>>> getDishIncomeReport(@Path("id") int id, @Query("from") long from, @Query("to") long to);

    /**
     * [get ad wallet]
     */
    @GET("eateries/{eateryId}/ad-wallet")
    Observable<BaseResponse<AdWalletResponse>> getAdWallet(@Path("eateryId") int eateryId);

    /**
     * [get history ads up]
     */
    @GET("eateries/{eateryId}/up-histories?limit=1")
    Observable<BaseResponse<List<AdsUpHistorySectionResponse>>> getAdsUpHistory(@Path("eateryId") int eateryId);

    /**
     * [push ads up]
     */
    @POST("eateries/{eateryId}/advertisements/up")
    Observable<ResponseBody> pushAdsUp(@Path("eateryId") int eateryId, @Body AdsUpPushRequest request);

    /**
     * [get eatery contracts]
     *
     * @param eateryId [id eatery]
     * @return EateryModel
     */
    @POST("eateries/{eateryId}/contracts")
    Observable<BaseResponse<EateryModel>> getEateryContracts(@Path("eateryId") int eateryId);


    /**
     * [get eatery info]
     *
     * @param eateryId [id eatery]
     * @return EaterySojuModel
     */
    @GET("eateries/{id}")
    Observable<BaseResponse<EaterySojuModel>> getEateryDetails(@Path("id") int eateryId);

    /**
     * Same PUT eateries/{id} endpoint as updateEateryCategories; only the body type differs, so
     * which fields change depends on what MerchantInfoParam serializes.
     */
    @PUT("eateries/{id}")
    Observable<BaseResponse<EaterySojuModel>> updateEateryInfo(@Path("id") int eateryId, @Body MerchantInfoParam merchantInfo);

    /**
     * Shares the PUT eateries/{id} endpoint with updateEateryInfo but sends only the categories
     * body; the reply is parsed as EaterySojuModel like getEateryDetails.
     */
    @PUT("eateries/{id}")
    Observable<BaseResponse<EaterySojuModel>> updateEateryCategories(@Path("id") int eateryId, @Body MerchantInfoCategoriesParam paramCategories);

    /**
     * The eatery's current check-in state, as the check-in call answers it.
     */
    @GET("eateries/{id}/checkin")
    Observable<BaseResponse<EaterySojuModel>> getCheckInStatus(@Path("id") int eateryId);

    /**
     * PUT to the same checkin path that getCheckInStatus reads; the CheckInParam body carries the
     * requested state, and the answer is parsed into the same EaterySojuModel type.
     */
    @PUT("eateries/{id}/checkin")
    Observable<BaseResponse<EaterySojuModel>> checkIn(@Path("id") int eateryId, @Body CheckInParam checkInParam);


    /**
     * get eatery info
     */
    @GET("eateries/{id}")
    Observable<BaseResponse<EateryModel>> get(@Path("id") int id);

    /**
     * Reads the menu as a list of GroupDishModel entries. The group, dish, custom-option and
     * custom calls below each change one piece of it under eateries/{id}/menu.
     */
    @GET("eateries/{id}/menu")
    Observable<BaseResponse<List<GroupDishModel>>> getMenu(@Path("id") int eateryId);

    /**
     * Separate read of the menu configuration for the same eatery id, kept apart from the menu
     * content itself.
     */
    @GET("eateries/{id}/menu/configs")
    Observable<BaseResponse<EateryConfigMenu>> getMenuConfigs(@Path("id") int eateryId);

    /**
     * POST with no body. The reply is handed back unconverted as an OkHttp ResponseBody, so the
     * subscriber reads it and must close it.
     */
    @POST("eateries/{eateryId}/menu/initiate")
    Observable<ResponseBody> initiateMenu(@Path("eateryId") int eateryId);

    /**
     * Moves one group to the position in the PositionModel body. The reply type
     * ResponseChangeGroupModel is the same one deleteGroupDish returns.
     */
    @PUT("eateries/{eateryId}/menu/groups/{groupId}/position")
    Observable<BaseResponse<ResponseChangeGroupModel>> updateGroupPosition(@Path("eateryId") int eateryId, @Path("groupId") int groupId, @Body PositionModel groupMove);

    /**
     * Dish counterpart of updateGroupPosition. The body parameter keeps the name groupMove, but
     * here it carries the dish's position, and the reply type is shared with deleteDish.
     */
    @PUT("eateries/{eateryId}/menu/dishes/{dishId}/position")
    Observable<BaseResponse<ResponseChangeDishModel>> updateDishPosition(@Path("eateryId") int eateryId, @Path("dishId") int dishId, @Body PositionModel groupMove);

    /**
     * Update and create share GroupDishParam: PUT targets an existing group through groupDishId,
     * and the reply is the group as stored.
     */
    @PUT("eateries/{id}/menu/groups/{groupDishId}")
    Observable<BaseResponse<GroupDishModel>> updateGroupDish(@Path("id") int eateryId, @Path("groupDishId") int groupDishId, @Body GroupDishParam groupDishParam);

    /**
     * POST with no group id in the path, so the body alone describes the new group.
     */
    @POST("eateries/{id}/menu/groups")
    Observable<BaseResponse<GroupDishModel>> createGroupDish(@Path("id") int eateryId, @Body GroupDishParam groupDishParam);

    /**
     * The reply is a ResponseChangeGroupModel, not the removed GroupDishModel.
     */
    @DELETE("eateries/{id}/menu/groups/{groupDishId}")
    Observable<BaseResponse<ResponseChangeGroupModel>> deleteGroupDish(@Path("id") int eateryId, @Path("groupDishId") int groupDishId);

    /**
     * DishModel here is the menu package's model, not the losupply DishModel that DishListener
     * passes around; PUT replaces the dish named by dishId.
     */
    @PUT("eateries/{id}/menu/dishes/{dishId}")
    Observable<BaseResponse<DishModel>> updateDish(@Path("id") int eateryId, @Path("dishId") int dishId, @Body DishParam dishParam);

    /**
     * Create counterpart of updateDish with the same DishParam body and no dish id in the path.
     */
    @POST("eateries/{id}/menu/dishes")
    Observable<BaseResponse<DishModel>> createDish(@Path("id") int eateryId, @Body DishParam dishParam);

    /**
     * Like deleteGroupDish, the reply describes the change rather than returning the removed dish.
     */
    @DELETE("eateries/{id}/menu/dishes/{dishId}")
    Observable<BaseResponse<ResponseChangeDishModel>> deleteDish(@Path("id") int eateryId, @Path("dishId") int dishId);

    /**
     * Custom options are addressed under the eatery's menu, not under a dish; create posts without
     * an option id.
     */
    @POST("eateries/{id}/menu/custom-options")
    Observable<BaseResponse<CustomOptionModel>> createCustomOption(@Path("id") int eateryId, @Body CustomOptionParam customOptionParam);

    /**
     * PUT to one option by customOptionId with the same CustomOptionParam body that create uses.
     */
    @PUT("eateries/{id}/menu/custom-options/{customOptionId}")
    Observable<BaseResponse<CustomOptionModel>> updateCustomOption(@Path("id") int eateryId, @Path("customOptionId") int customOptionId,
                                                                   @Body CustomOptionParam customOptionParam);

    @DELETE("eateries/{eateryId}/menu/custom-options/{optionID}")
    Observable<BaseResponse<CustomOptionModel>> deleteCustomOption(@Path("eateryId") int eateryId, @Path("optionID") int optionID);

    /**
     * Customs take DishCustomParam and return CustomModel, parallel to the custom-option calls
     * above.
     */
    @POST("eateries/{id}/menu/customs")
    Observable<BaseResponse<CustomModel>> createCustom(@Path("id") int eateryId, @Body DishCustomParam customParam);

    /**
     * Updates one custom addressed by dishCustomId, reusing the create body type.
     */
    @PUT("eateries/{id}/menu/customs/{dishCustomId}")
    Observable<BaseResponse<CustomModel>> updateCustom(@Path("id") int eateryId, @Path("dishCustomId") int dishCustomId,
                                                       @Body DishCustomParam customParam);

    /**
     * The reply is parsed as the CustomModel rather than a change summary.
     */
    @DELETE("eateries/{eateryId}/menu/customs/{customId}")
    Observable<BaseResponse<CustomModel>> deleteCustom(@Path("eateryId") int eateryId, @Path("customId") int customId);

    /**
     * Not scoped to an eatery: serviceName is encoded into the path, cityId is sent as a query,
     * and the trailing slash is kept literally in the request path.
     */
    @GET("services/{serviceName}/categories/")
    Observable<BaseResponse<List<CategoryModel>>> getServiceCategories(@Path("serviceName") String serviceName, @Query("cityId") int cityId);


    /**
     * [update potential ship partner of eatery]
     *
     * @return EateryModel
     */
    @PUT("eateries/{eateryId}/potential-partner")
    Observable<BaseResponse<EateryModel>> submitPotentialPartner(@Path("eateryId") int eateryId, @Body PotentialShipPartner callTohasBeen);


    /**
     * Scoped under users/me with an eatery_id placeholder, unlike the plain eateries/{id} routes.
     */
    @PUT("users/me/eateries/{eatery_id}/configs/nice-eatery")
    Observable<BaseResponse<EaterySojuModel>> updateNiceEatery(@Path("eatery_id") int eateryId, @Body EateryNiceParam niceParam);

    ///return List review response from the given url
    @GET
    Observable<BaseResponse<List<ReviewResponse>>> getReviewsByUrl(@Url String url);

    ///return QuotesResponse from the given url
    @GET
    Observable<BaseResponse<List<QuoteResponse>>> getQuotesByUrl(@Url String url);

    @GET
    Observable<BaseResponse<List<AdsUpSectionResponse>>> getAdsUpSectionsByUrl(@Url String url);

    ///return EateryModel List from the given url
    @GET
    Observable<BaseResponse<List<EateryModel>>> getEateryListByUrl(@Url String url);

    /**
     * Caller-built URL returning the top ads entries.
     */
    @GET
    Observable<BaseResponse<List<EateryTopAdsResponse>>> getTopAdsByUrl(@Url String url);

    /**
     * Unlike getAdsUpHistory, which fixes limit=1 in its path, this takes the whole URL, so the
     * caller chooses the limit and any other query.
     */
    @GET
    Observable<BaseResponse<List<AdsUpHistorySectionResponse>>> getAdsUpHistoryByUrl(@Url String url);

    /**
     * Returns the shorter EateryShortModel form rather than full EateryModel entries.
     */
    @GET
    Observable<BaseResponse<List<EateryShortModel>>> getEateryShortListByUrl(@Url String url);

    //return Preview info response
    @GET("eateries/{eateryId}/previews/info")
    Observable<BaseResponse<PreviewInfoResponse>> getPreviewInfo(@Path("eateryId") int eateryId);

    //return wallet info

    @GET("users/me/eateries/{id}/wallets")
    Observable<BaseResponse<WalletModel>> getWallets(@Path("id") int eateryId);

    /**
     * Reads the support account of the eatery as an AccountModel.
     */
    @GET("eateries/{id}/support")
    Observable<BaseResponse<AccountModel>> getSupportAccount(@Path("id") int eateryId);

    //************************* Quote and Announcement ************************//

    /**
     * Get eatery's announcement
     *
     * @param eateryId id of eatery
     */
    @GET("eateries/{eateryId}/announcement")
    Observable<BaseResponse<QuoteResponse>> getAnnouncement(@Path("eateryId") int eateryId);

    /**
     * Create an announcement for current eatery
     *
     * @return created quote
     */
    @POST("eateries/{eateryId}/announcements")
    Observable<BaseResponse<QuoteResponse>> createAnnouncement(@Path("eateryId") int eateryId, @Body QuoteRequest quoteRequest);

    /**
     * Edit current eatery's announcement
     */
    @PUT("eateries/{eateryId}/announcements/{announcementId}")
    Observable<BaseResponse<QuoteResponse>> updateAnnouncement(@Path("eateryId") int eateryId, @Path("announcementId") int announcementId,
                                                               @Body QuoteRequest quoteRequest);

    /**
     * Delete current eatery's announcement
     *
     * @return deleted quote
     */
    @DELETE("eateries/{eateryId}/announcements/{announcementId}")
    Observable<BaseResponse<QuoteResponse>> deleteAnnouncement(@Path("eateryId") int eateryId, @Path("announcementId") int announcementId);

    //***************************** Promotion ***********************//

    /**
     * Get list of promotions from the given url
     */
    @GET
    Observable<BaseResponse<List<PromotionListResponse>>> getPromotionListByUrl(@Url String url);

    /**
     * Create new promotion for eatery
     */
    @POST("eateries/{id}/promotions")
    Observable<BaseResponse<PromotionModel>> createPromotion(@Path("id") int eateryId, @Body PromotionRequest promotionRequest);

    /**
     * Get detail of an promotion
     */
    @GET("eateries/{eateryId}/promotions/{id}")
    Observable<BaseResponse<ClaimablePromotion>> getPromotion(@Path("eateryId") int eateryId, @Path("id") int promotionId);

    /**
     * Renew a promotion of an eatery
     */
    @PUT("eateries/{eateryId}/promotions/{id}/renew")
    Observable<BaseResponse<PromotionModel>> renewPromotion(@Path("eateryId") int eateryId, @Body PromotionRequest promotionRequest,
                                                            @Path("id") int promotionId);

    /**
     * activate promotion
     */
    @PUT("eateries/{eateryId}/promotions/{id}/activate")
    Observable<BaseResponse<PromotionModel>> activatePromotion(@Path("eateryId") int eateryId, @Path("id") int promotionId);

    /**
     * delete promotion
     */
    @DELETE("eateries/{eateryId}/promotions/{id}")
    Observable<BaseResponse> deletePromotion(@Path("eateryId") int eateryId, @Path("id") int promotionId);

    /**
     * get promotion by code
     */
    @GET("eateries/{eateryId}/promotions/{code}")
    Observable<BaseResponse<ClaimablePromotion>> getPromotionByCode(@Path("eateryId") int eateryId, @Path("code") String promotionId);


    /**
     * claim promotion
     */
    @POST("eateries/{eateryId}/promotions/{id}/claim")
    Observable<BaseResponse<ClaimablePromotion>> claimPromotion(@Path("eateryId") int eateryId, @Path("id") int promotionId);

    /**
     * unclaim promotion
     */
    @DELETE("eateries/{eateryId}/promotions/{id}/unclaim")
    Observable<BaseResponse> unclaimPromotion(@Path("eateryId") int eateryId, @Path("id") int promotionId);


    //***************************** Promotion campaign ***********************//

    /**
     * Create new campaign promotion for eatery
     */
    @POST("eateries/{eateryId}/promotion/campaigns")
    Observable<BaseResponse<PromotionCampaignModel>> createPromotionCampaign(@Path("eateryId") int eateryId,
                                                                             @Body PromotionCampaignParam campaignParams);

    /**
     * get detail of a campaign promotion
     */
    @GET("eateries/{eateryId}/promotion/campaigns/{campaign_id}")
    Observable<BaseResponse<PromotionCampaignModel>> getPromotionCampaign(@Path("eateryId") int eateryId,
                                                                          @Path("campaign_id") int campaignId);

    /**
     * renew a campaign promotion for eatery
     */
    @PUT("eateries/{eatery_id}/promotion/campaigns/{campaign_id}/renew")
    Observable<BaseResponse<PromotionCampaignModel>> renewPromotionCampaign(@Path("eatery_id") int eateryId,
                                                                            @Body PromotionCampaignRequest campaignParams,
                                                                            @Path("campaign_id") int campaignId);

    /**
     * activate a campaign promotion for eatery
     */
    @PUT("eateries/{eateryId}/promotion/campaigns/{id}/activate")
    Observable<BaseResponse<PromotionCampaignModel>> activatePromotionCampaign(@Path("eateryId") int eateryId,
                                                                                  @Path("id") int promotionCampaignId);

    /**
     * delete a campaign promotion for eatery
     */
    @DELETE("eateries/{eateryId}/promotion/campaigns/{id}")
    Observable<BaseResponse> deletePromotionCampaign(@Path("eateryId") int eateryId,
                                                                               @Path("id") int promotionCampaignId);

    /**
     * get commisstion by eatery
     *
     * @param eateryId [eatery]
     */
    @GET("manage/eateries/commission-untaken/{eateryId}/")
    Observable<DataCommisstion> getCommissionUntaken(@Path("eateryId") int eateryId, @Query("from") long from, @Query("to") long to);

    /**
     * [update username ]
     */
    @PUT("users/me/eateries/{eateryId}/username")
    Observable<BaseResponse<Object>> updateEateryUsername(@Path("eateryId") int eateryId, @Body UsernameParam usernameParam);

    /**
     * [close eatery]
     *
     * @return Object
     */
    @PUT("users/me/eateries/{eateryId}/close")
    Observable<BaseResponse<Object>> closeEatery(@Path("eateryId") int eateryId, @Body CloseParams closeParams);

    /**
     * Eatery-scoped bank lookup nesting branches under a bank and a city; the bank/city path
     * matches the one getBankCities reads.
     */
    @GET("eateries/{eatery_id}/banks/{bankId}/cities/{cityId}/branches")
    Observable<BaseResponse<List<BankBranchModel>>> getBankBranches(@Path("eatery_id") int eateryId, @Path("bankId") int bankId,
                                                                    @Path("cityId") int cityId);

    /**
     * Lists the cities for one bank as BankBranchCityModel entries.
     */
    @GET("eateries/{eatery_id}/banks/{bankId}/cities")
    Observable<BaseResponse<List<BankBranchCityModel>>> getBankCities(@Path("eatery_id") int eateryId, @Path("bankId") int bankId);

    /**
     * Takes no parameters: the path is scoped to users/me rather than to an eatery id.
     */
    @GET("users/me/merchant-info")
    Observable<BaseResponse<MerchantLoShipInfoResponseModel>> getMerchantInfo();


    /**
     * The eatery's own categories, as opposed to the per-service, per-city list from
     * getServiceCategories.
     */
    @GET("eateries/{eatery_id}/categories")
    Observable<BaseResponse<List<CategoryModel>>> getEateryCategories(@Path("eatery_id") int eateryId);

    /**
     * Sends a PUT carrying the EateryAvatarReq body to the caller's URL and parses the reply as
     * EateryAvatarRes.
     */
    @PUT
    Observable<BaseResponse<EateryAvatarRes>> getEateryAvatarByUrl(@Url String url, @Body EateryAvatarReq req);

    /**
     * Read half of a pair with updateOperationShortEateryInfoByUrl; both use
     * OperationShortEateryInfo at a caller-built URL.
     */
    @GET
    Observable<BaseResponse<OperationShortEateryInfo>> getOperationShortInfoByUrl(@Url String url);

    /**
     * Same reply type as get(id), but the caller supplies the whole address.
     */
    @GET
    Observable<BaseResponse<EateryModel>> getEateryByUrl(@Url String url);

    /**
     * Sends back the same OperationShortEateryInfo type that getOperationShortInfoByUrl reads, so
     * a read-modify-write round trip can reuse the object.
     */
    @PUT
    Observable<BaseResponse<OperationShortEateryInfo>> updateOperationShortEateryInfoByUrl(@Url String url, @Body OperationShortEateryInfo info);

    /**
     * Caller-built URL returning an EateryInfoModel.
     */
    @GET
    Observable<BaseResponse<EateryInfoModel>> getEateryInfoByUrl(@Url String url);

    /** The ads packages the eatery can buy (eatery, dish, keyword, up turns, ...). */
    @GET("eateries/{eateryId}/advertisement/packages")
    Observable<BaseResponse<List<lozi.loship_merchant.models.ads.AdvertisementModel>>> getAdvertisePackages(@Path("eateryId") int eateryId);
}
