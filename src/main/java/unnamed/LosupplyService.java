/*
 * Declares the Retrofit endpoints of the LoSupply catalogue, each returning an RxJava Observable
 * of the server's BaseResponse wrapper. Retrofit builds each request from the annotations: a @Path
 * value replaces its placeholder segment, a @Query value is appended as a parameter, and an @Body
 * object is serialized by the registered converter. Relative paths resolve against the Retrofit
 * base URL. Most reads come as a city-scoped and an eatery-scoped pair with the same return type,
 * so a caller can switch scope without changing how it handles the result.
 */
package unnamed;

import java.util.List;

import io.reactivex.Observable;
import lozi.loship_merchant.models.DishInWareHouseModel;
import lozi.loship_merchant.models.RatingLosupplyModel;
import lozi.loship_merchant.models.RatingRequestModel;
import lozi.loship_merchant.models.ResponseRatingLosupplyModel;
import lozi.loship_merchant.models.banner.BannerModel;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.losupply.GroupDishInfoResponse;
import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.models.losupply.IndustryModel;
import lozi.loship_merchant.models.losupply.LoSupplyLinkWeb;
import lozi.loship_merchant.models.news.NewsSupplyModel;
import lozi.loship_merchant.models.response.BaseResponse;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The LoSupply wholesale catalogue. Each call comes in two scopes, as the callers choose them: the
 * city's catalogue ("cities/{cityId}/supplies/...", before sign-in) and the catalogue an eatery
 * sees ("eateries/{eateryId}/supplies/...").
 */
public interface LosupplyService {

    /**
     * Recently added items in the city's catalogue; getNewLoSupplyItems gives the same list shape
     * for an eatery.
     */
    @GET("cities/{cityId}/supplies/new-items")
    Observable<BaseResponse<List<DishModel>>> getNewLoSupplyItemsByCity(@Path("cityId") int cityId);

    @GET("eateries/{eateryId}/supplies/new-items")
    Observable<BaseResponse<List<DishModel>>> getNewLoSupplyItems(@Path("eateryId") int eateryId);

    /**
     * Items announced but not yet on sale, in the same DishModel list shape as the new items.
     */
    @GET("cities/{cityId}/supplies/upcoming-items")
    Observable<BaseResponse<List<DishModel>>> getUpComingLoSupplyItemsByCity(@Path("cityId") int cityId);

    @GET("eateries/{eateryId}/supplies/upcoming-items")
    Observable<BaseResponse<List<DishModel>>> getUpComingLoSupplyItems(@Path("eateryId") int eateryId);

    @GET("cities/{cityId}/supplies/dishes")
    Observable<BaseResponse<List<DishModel>>> getRequiredDishQuantityByCity(@Path("cityId") int cityId, @Query("sort") String sort);

    @GET("eateries/{eateryId}/supplies/dishes")
    Observable<BaseResponse<List<DishModel>>> getRequiredDishQuantity(@Path("eateryId") int eateryId, @Query("sort") String sort);

    /**
     * The LoSupply items the eatery sells on its own menu.
     */
    @GET("eateries/{eateryId}/supplies/menu-dishes")
    Observable<BaseResponse<List<DishModel>>> getLoSupplyDishesByEatery(@Path("eateryId") int eateryId);

    /**
     * The eatery's dishes that LoSupply items can stand in for.
     */
    @GET("eateries/{eateryId}/supplies/eatery-dishes")
    Observable<BaseResponse<List<DishModel>>> getEateryDishes(@Path("eateryId") int eateryId);

    /**
     * Same URL as getDishDetail, but no viewOnlyMenu parameter is sent.
     */
    @GET("eateries/{eateryId}/supplies/dishes/{dishId}")
    Observable<BaseResponse<DishModel>> getDishOfEatery(@Path("eateryId") int eateryId, @Path("dishId") int dishId);

    /**
     * viewOnlyMenu is a primitive, so it is always sent, as "true" or "false".
     */
    @GET("cities/{cityId}/supplies/dishes/{dishId}")
    Observable<BaseResponse<DishModel>> getDishDetailByCity(@Path("cityId") int cityId, @Path("dishId") int dishId,
                                                            @Query("viewOnlyMenu") boolean viewOnlyMenu);

    @GET("eateries/{eateryId}/supplies/dishes/{dishId}")
    Observable<BaseResponse<DishModel>> getDishDetail(@Path("eateryId") int eateryId, @Path("dishId") int dishId,
                                                      @Query("viewOnlyMenu") boolean viewOnlyMenu);

    /**
     * Where the eatery's warehouse keeps a dish. Both ids go as they are given.
     */
    @GET("eateries/{eateryId}/warehouses/dishes/{dishId}")
    Observable<BaseResponse<DishInWareHouseModel>> getDishInfo(@Path("eateryId") String eateryId, @Path("dishId") String dishId);

    /**
     * isStocking is always sent, as "true" or "false"; the same group can be asked for twice with
     * either flag.
     */
    @GET("cities/{cityId}/supplies/group-dishes/{groupDishId}/dishes")
    Observable<BaseResponse<List<DishModel>>> getDishesByGroupDishByCity(@Path("cityId") int cityId, @Path("groupDishId") int groupDishId,
                                                                        @Query("isStocking") boolean isStocking);

    @GET("eateries/{eateryId}/supplies/group-dishes/{groupDishId}/dishes")
    Observable<BaseResponse<List<DishModel>>> getDishesByGroupDish(@Path("eateryId") int eateryId, @Path("groupDishId") int groupDishId,
                                                                  @Query("isStocking") boolean isStocking);

    /**
     * Returns the group itself as a menu GroupDishModel, not its dishes.
     */
    @GET("eateries/{eateryId}/supplies/group-dishes/{groupDishId}")
    Observable<BaseResponse<GroupDishModel>> getGroupDishOfEatery(@Path("eateryId") int eateryId, @Path("groupDishId") int groupDishId);

    /**
     * The group's descriptive info, a separate call from its dish list.
     */
    @GET("cities/{cityId}/supplies/group-dishes/{groupDishId}/info")
    Observable<BaseResponse<GroupDishInfoResponse>> getInfoDishesByGroupDishByCity(@Path("cityId") int cityId, @Path("groupDishId") int groupDishId);

    @GET("eateries/{eateryId}/supplies/group-dishes/{groupDishId}/info")
    Observable<BaseResponse<GroupDishInfoResponse>> getInfoDishesByGroupDish(@Path("eateryId") int eateryId, @Path("groupDishId") int groupDishId);

    @GET
    Observable<BaseResponse<List<DishModel>>> getDishesByUrl(@Url String url);

    /**
     * Same request shape as getDishesByUrl; the search terms must already be in the URL the caller
     * builds.
     */
    @GET
    Observable<BaseResponse<List<DishModel>>> searchDishes(@Url String url);

    /**
     * Ratings also come by a caller-built URL, as with the dish lists.
     */
    @GET
    Observable<BaseResponse<List<RatingLosupplyModel>>> getRatingsByUrl(@Url String url);

    /**
     * The code follows the literal "code:" in the path and is percent-encoded by Retrofit, as path
     * values are by default; the rating goes as the request body.
     */
    @POST("supplies/orders/code:{code}/rating")
    Observable<BaseResponse<ResponseRatingLosupplyModel>> submitRating(@Path("code") String code, @Body RatingRequestModel params);

    @GET("cities/{cityId}/supplies/news")
    Observable<BaseResponse<List<NewsSupplyModel>>> getNewsSupplyByCity(@Path("cityId") int cityId);

    @GET("eateries/{eateryId}/supplies/news")
    Observable<BaseResponse<List<NewsSupplyModel>>> getNewsSupplyOfEatery(@Path("eateryId") int eateryId);

    @GET("cities/{cityId}/supplies/banners")
    Observable<BaseResponse<List<BannerModel>>> getBannersByCity(@Path("cityId") int cityId);

    @GET("eateries/{eateryId}/supplies/banners")
    Observable<BaseResponse<List<BannerModel>>> getBannersOfEatery(@Path("eateryId") int eateryId);

    /**
     * One banner by id, the detail of an entry from getBannersByCity.
     */
    @GET("cities/{cityId}/supplies/banners/{bannerId}")
    Observable<BaseResponse<BannerModel>> getBannerByCity(@Path("cityId") int cityId, @Path("bannerId") int bannerId);

    @GET("eateries/{eateryId}/supplies/banners/{bannerId}")
    Observable<BaseResponse<BannerModel>> getBannerOfEatery(@Path("eateryId") int eateryId, @Path("bannerId") int bannerId);

    /**
     * The web link of one campaign in the city's scope.
     */
    @GET("cities/{cityId}/supplies/campaigns/{campaignId}/link")
    Observable<BaseResponse<LoSupplyLinkWeb>> getLinkLoSupplyByCity(@Path("cityId") int cityId, @Path("campaignId") int campaignId);

    @GET("eateries/{eateryId}/supplies/campaigns/{campaignId}/link")
    Observable<BaseResponse<LoSupplyLinkWeb>> getLinkLoSupply(@Path("eateryId") int eateryId, @Path("campaignId") int campaignId);

    @GET("cities/{cityId}/supplies/industries")
    Observable<BaseResponse<List<IndustryModel>>> getIndustriesByCity(@Path("cityId") int cityId);

    @GET("eateries/{eateryId}/supplies/industries")
    Observable<BaseResponse<List<IndustryModel>>> getIndustries(@Path("eateryId") int eateryId);

    /**
     * Industries under one category; only the eatery-scoped form exists.
     */
    @GET("eateries/{eateryId}/supplies/categories/{categoryId}/industries")
    Observable<BaseResponse<List<IndustryModel>>> getIndustriesByCategory(@Path("eateryId") int eateryId, @Path("categoryId") int categoryId);

    /**
     * The industries the eatery itself is registered under.
     */
    @GET("eateries/{eateryId}/industries")
    Observable<BaseResponse<List<IndustryModel>>> getIndustriesOfEatery(@Path("eateryId") int eateryId);
}
