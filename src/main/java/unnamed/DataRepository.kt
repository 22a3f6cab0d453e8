/*
 * Builds Observable-returning requests for orders, supply dishes, banners, news, ratings, reports,
 * industries and the user profile. It does this through three lazily created service interfaces
 * and a preferences object. Most methods read preferences on every call: when typeApi is PUBLIC
 * the request is keyed by cityId, otherwise by the stored eatery's id. Some results are passed on
 * as the raw BaseResponse; others are unwrapped to their data, then filtered or enriched with a
 * map step. Property getters build a new Observable on each access, and the services are the only
 * state kept. Callers reach a shared repository through the companion's instance property.
 */
package unnamed

import io.reactivex.Observable
import lozi.loship_merchant.models.OrderDetailModel
import lozi.loship_merchant.models.OrderModel
import lozi.loship_merchant.models.RatingLosupplyModel
import lozi.loship_merchant.models.RatingRequestModel
import lozi.loship_merchant.models.ResponseRatingLosupplyModel
import lozi.loship_merchant.models.banner.BannerModel
import lozi.loship_merchant.models.defination.OrderStatus
import lozi.loship_merchant.models.eatery.ReportsModel
import lozi.loship_merchant.models.invoice.SuccessModel
import lozi.loship_merchant.models.losupply.DishModel
import lozi.loship_merchant.models.menu.GroupDishModel
import lozi.loship_merchant.models.losupply.IndustryModel
import lozi.loship_merchant.models.news.NewsSupplyModel
import lozi.loship_merchant.models.profile.ProfileModel
import lozi.loship_merchant.models.redirect.TypeApi
import lozi.loship_merchant.models.response.BaseResponse
import lozi.loship_merchant.models.response.Pagination

class DataRepository {
    /**
     * Each service is created by ApiClient2.createService on first use and then reused for the
     * life of this repository; Kotlin's default lazy mode synchronizes that first creation.
     */
    val losupplyService: LosupplyService by lazy {
        ApiClient2.createService(LosupplyService::class.java)
    }
    val orderService: MerchantOrderApi by lazy {
        ApiClient2.createService(MerchantOrderApi::class.java)
    }
    val eateryService: EateryService by lazy {
        ApiClient2.createService(EateryService::class.java)
    }
    /**
     * Resolved once through requireInstance, so later reads of eatery, cityId or typeApi return
     * whatever that object holds at call time.
     */
    val preferences: LoshipPreferences by lazy {
        LoshipPreferences.requireInstance()
    }

    /**
     * The eatery is read when the getter runs, so each access targets the eatery stored at that
     * moment. The list is then reduced to orders in one of five statuses: PURCHASING, DELIVERYING,
     * ORDERED, PRE_ORDER or ASSIGNING. For example, a response with one ORDERED order and one
     * order in any other status emits a one-element list.
     */
    val loSupplyOrders: Observable<List<OrderModel>>
        get() {
            val eatery = preferences.eatery
            return orderService.getSupplyOrderModels(eatery.id)
                .map { it.data }
                .map { listOrders -> listOrders }
                .map { listOrder ->
                    listOrder.filter { orderModel ->
                        orderModel.status == OrderStatus.PURCHASING
                        || orderModel.status == OrderStatus.DELIVERYING
                        ||  orderModel.status == OrderStatus.ORDERED
                        ||  orderModel.status == OrderStatus.PRE_ORDER
                        ||  orderModel.status == OrderStatus.ASSIGNING
                    }
                }
        }
    /**
     * Unlike loSupplyOrders, this hands on the whole BaseResponse with no unwrapping or status
     * filtering.
     */
    val loSupplyOrdersWithDetails: Observable<BaseResponse<List<OrderDetailModel>>>
        get() {
            val eatery = LoshipPreferences.requireInstance().eatery
            return orderService.getSupplyOrders(eatery.id)
        }
    /**
     * Both branches unwrap to the data list, so callers get the same type whether the request went
     * by city or by eatery.
     */
    val newLoSupplyItems: Observable<List<DishModel>>
        get() {
            return if (preferences.typeApi == TypeApi.PUBLIC) {
                losupplyService.getNewLoSupplyItemsByCity(preferences.cityId).map {
                    it.data
                }
            } else {
                losupplyService.getNewLoSupplyItems(preferences.eatery.id).map {
                    it.data
                }
            }
        }

    fun getLoSupplyOrderDetail(eateryId: Int, supplyOrderCode: String): Observable<BaseResponse<OrderDetailModel>> {
        return orderService.getSupplyOrderByCode(eateryId, supplyOrderCode)
    }

    val loSupplyDishesForEatery: Observable<BaseResponse<List<DishModel>>>
        get() {
            val eatery = preferences.eatery
            return losupplyService.getLoSupplyDishesByEatery(eatery.id)
        }

    fun getDishRatings(dishId: Int): Observable<BaseResponse<List<RatingLosupplyModel>>> {
        // The relative path is chosen by typeApi and sent through getRatingsByUrl. For example,
        // cityId 5 and dishId 12 give
        // "cities/5/supplies/menu-supply-item/partial-dishes/12/rating".
        val url = if ( preferences.typeApi == TypeApi.PUBLIC)
            "cities/${preferences.cityId}/supplies/menu-supply-item/partial-dishes/${dishId}/rating"
        else
            "eateries/${preferences.eatery.id}/supplies/menu-supply-item/partial-dishes/${dishId}/rating"
        return losupplyService.getRatingsByUrl(url)
    }

    /**
     * The from and to values are forwarded unchanged alongside the stored eatery's id.
     */
    fun getReportInfo(from: Long, to: Long): Observable<BaseResponse<ReportsModel>> {
        val eatery = LoshipPreferences.requireInstance().eatery
        return eateryService.getEateryReport(eatery.id, from, to)
    }

    val newsSupply: Observable<BaseResponse<List<NewsSupplyModel>>>
        get() {
            return if (preferences.typeApi == TypeApi.PUBLIC) {
                losupplyService.getNewsSupplyByCity(preferences.cityId)
            } else {
                losupplyService.getNewsSupplyOfEatery(preferences.eatery.id)
            }
        }

    val upComingLoSupplyItems: Observable<List<DishModel>>
        get() {
            return if (preferences.typeApi == TypeApi.PUBLIC) {
                losupplyService.getUpComingLoSupplyItemsByCity(preferences.cityId).map {
                    it.data
                }
            } else {
                losupplyService.getUpComingLoSupplyItems(preferences.eatery.id).map {
                    it.data
                }
            }
        }
    /**
     * Both branches send the same literal second argument; only the city or eatery key differs.
     */
    val requiredDishQuantity: Observable<BaseResponse<List<DishModel>>>
        get() {
            return if (preferences.typeApi == TypeApi.PUBLIC) {
                losupplyService.getRequiredDishQuantityByCity(
                    preferences.cityId,
                    "required_dish_quantity"
                )
            } else {
                losupplyService.getRequiredDishQuantity(
                    preferences.eatery.id,
                    "required_dish_quantity"
                )
            }
        }

    fun deleteRating(orderSupplyId: Int): Observable<BaseResponse<SuccessModel>> {
        return orderService.deleteMerchantRating(orderSupplyId)
    }

    val banners: Observable<BaseResponse<List<BannerModel>>>
        get() {
            return if (preferences.typeApi == TypeApi.PUBLIC) {
                losupplyService.getBannersByCity(preferences.cityId)
            } else {
                losupplyService.getBannersOfEatery(preferences.eatery.id)
            }
        }

    /**
     * The same bannerId is sent in both branches, scoped by city or by eatery according to
     * typeApi.
     */
    fun getBanner(bannerId: Int): Observable<BaseResponse<BannerModel>> {
        return if (preferences.typeApi == TypeApi.PUBLIC) {
            losupplyService.getBannerByCity(preferences.cityId, bannerId)
        } else {
            losupplyService.getBannerOfEatery(preferences.eatery.id, bannerId)
        }
    }

    fun getDish(itemId: Int): Observable<BaseResponse<DishModel>> {
        val eatery = LoshipPreferences.requireInstance().eatery
        return losupplyService.getDishOfEatery(eatery.id, itemId)
    }

    /**
     * isStocking defaults to false and is forwarded in both branches. The maps apply to whichever
     * Observable the if-expression yields: the first unwraps data, the second copies three group
     * fields onto every dish.
     */
    fun getDishesByGroupDish(
        groupDish: GroupDishModel,
        isStocking: Boolean = false
    ): Observable<List<DishModel>> {
        return if (preferences.typeApi == TypeApi.PUBLIC) {
            losupplyService.getDishesByGroupDishByCity(
                preferences.cityId,
                groupDish.id,
                isStocking
            )
        } else {
            losupplyService.getDishesByGroupDish(preferences.eatery.id, groupDish.id, isStocking)
        }.map { it.data }.map { dishes ->
            // Dishes are updated in place and the same list is passed on
            dishes.forEach { it.apply {
                this.eateryId = groupDish.eateryId
                this.isShownSupplyItemsForUser = groupDish.isShownSupplyItemsForUser
                this.isExtraGroupDish = groupDish.isExtraGroupDish
            } }
            dishes
        }
    }

    /**
     * Same path-building scheme as getDishRatings. For example, a non-PUBLIC eatery 7 and eventId
     * 3 give "eateries/7/supplies/events/3/dishes".
     */
    fun getEventDishes(eventId: Int): Observable<BaseResponse<List<DishModel>>> {
        val url = if (preferences.typeApi == TypeApi.PUBLIC)
            "cities/${preferences.cityId}/supplies/events/${eventId}/dishes"
        else
            "eateries/${preferences.eatery.id}/supplies/events/${eventId}/dishes"
        return losupplyService.getDishesByUrl(url)
    }

    fun getGroupDish(groupDishId: Int): Observable<BaseResponse<GroupDishModel>> {
        val eatery = LoshipPreferences.requireInstance().eatery
        return losupplyService.getGroupDishOfEatery(eatery.id, groupDishId)
    }

    fun submitRating(
        code: String,
        params: RatingRequestModel
    ): Observable<BaseResponse<ResponseRatingLosupplyModel>>{
        return losupplyService.submitRating(code, params)
    }

    /**
     * Emits only the isHaveNewProduct flag of the response data, not the dishes themselves.
     */
    fun hasNewProduct(groupDish: GroupDishModel): Observable<Boolean> {
        return if (preferences.typeApi == TypeApi.PUBLIC) {
            losupplyService.getInfoDishesByGroupDishByCity(preferences.cityId, groupDish.id)
        } else {
            losupplyService.getInfoDishesByGroupDish(preferences.eatery.id, groupDish.id)
        }.map { it.data.isHaveNewProduct }
    }

    val losupplyDishes: Observable<BaseResponse<List<DishModel>>>
        get() {
            val eatery = LoshipPreferences.requireInstance().eatery
            return losupplyService.getLoSupplyDishesByEatery(eatery.id)
        }

    val eateryDishes: Observable<BaseResponse<List<DishModel>>>
        get() {
            val eatery = preferences.eatery
            return losupplyService.getEateryDishes(eatery.id)
        }

    /**
     * Needs a stored profileModel; its id selects which profile is fetched again.
     */
    fun updateProfile(): Observable<BaseResponse<ProfileModel>> {
        return orderService.getUserProfile(
            LoshipPreferences.requireInstance()
                .profileModel.id
        )
    }

    /**
     * The url is used as given. Data and pagination are taken from the same response, so each
     * emitted pair describes one page.
     */
    fun getLoSupplyOrdersByUrl(url: String): Observable<Pair<List<OrderModel>, Pagination>> {
        return orderService.getOrderListFromUrl(url).map {
            Pair(it.data, it.pagination)
        }
    }

    /**
     * Both branches reduce the response to its losupplyWeb string.
     */
    fun getLoSupplyLinkByCampaignId(
        campaignId: Int,
    ): Observable<String> {
        return if (preferences.typeApi == TypeApi.PUBLIC) {
            losupplyService.getLinkLoSupplyByCity(
                preferences.cityId,
                campaignId,
            ).map { it.data.losupplyWeb }
        } else {
            losupplyService.getLinkLoSupply(
                preferences.eatery.id,
                campaignId
            ).map { it.data.losupplyWeb }
        }

    }

    fun getRatingsByUrl(url: String): Observable<BaseResponse<List<RatingLosupplyModel>>> {
        return losupplyService.getRatingsByUrl(url)
    }

    /**
     * In the PUBLIC branch fromBannerItem is ignored. Otherwise it picks preferences.eateryId
     * instead of preferences.eatery.id. viewOnlyMenu is forwarded in both branches.
     */
    fun getDishDetail(
        itemId: Int,
        viewOnlyMenu: Boolean,
        fromBannerItem: Boolean
    ): Observable<BaseResponse<DishModel>> {
        return if (preferences.typeApi == TypeApi.PUBLIC) {
            losupplyService.getDishDetailByCity(preferences.cityId, itemId, viewOnlyMenu)
        } else {
            losupplyService.getDishDetail(
                if (fromBannerItem) preferences.eateryId else preferences.eatery.id,
                itemId,
                viewOnlyMenu
            )
        }
    }

    val industries: Observable<BaseResponse<List<IndustryModel>>>
        get() {
            return if (preferences.typeApi == TypeApi.PUBLIC) {
                losupplyService.getIndustriesByCity(preferences.cityId)
            } else {
                losupplyService.getIndustries(preferences.eatery.id)
            }
        }

    /**
     * Scoped to the stored eatery in every case, with no check of typeApi.
     */
    fun getIndustriesByCategory(categoryId: Int): Observable<BaseResponse<List<IndustryModel>>> {
        val eatery = LoshipPreferences.requireInstance().eatery
        return losupplyService.getIndustriesByCategory(eatery.id, categoryId)
    }

    val industriesOfEatery: Observable<BaseResponse<List<IndustryModel>>>
        get() {
            val eatery = LoshipPreferences.requireInstance().eatery
            return losupplyService.getIndustriesOfEatery(eatery.id)
        }

    fun getDishesByUrl(url: String): Observable<BaseResponse<List<DishModel>>> {
        return losupplyService.getDishesByUrl(url)
    }

    companion object {
        private var sInstance: DataRepository? = null

        @JvmStatic
        val instance: DataRepository
            get() {
                if (sInstance == null) {
                    sInstance = DataRepository()
                }
                return sInstance!!
            }

        /** The Java name some callers use for the companion. */
        @JvmField
        val companion = this

        /**
         * Returns the same shared object as instance.
         */
        @JvmStatic
        fun getInstanceFromCompanion(): DataRepository = instance

        /** A mapping step that hands the list on unchanged. */
        @JvmStatic
        fun passList(list: List<*>) {
        }
    }
}
