/*
 * Builds supply-search URLs and turns a search response into a pagination paired with a list of
 * dishes. The companion holds a shared instance, created lazily, and a service created once in its
 * init block. fetchDishes runs the service result through extractDishes, which stores the
 * pagination in a holder. It then emits each dish on its own, copies the group's eatery id onto
 * it, fills its quantity from the cart, and pairs the collected list with the stored pagination.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableFromIterable
import lozi.loship_merchant.models.losupply.DishModel
import lozi.loship_merchant.models.redirect.TypeApi
import lozi.loship_merchant.models.response.BaseResponse
import lozi.loship_merchant.models.response.Pagination
import java.net.URLEncoder

class QueryBuilder {
    val appPreferences: LoshipPreferences by lazy { LoshipPreferences.requireInstance() }

    companion object {
        /**
         * getInstance creates this on first use. If setCurrentInstance clears it, the next
         * getInstance builds a new one.
         */
        private var instance: QueryBuilder? = null
        private val service: LosupplyService

        fun currentInstance() = instance
        fun setCurrentInstance(value: QueryBuilder?) {
            instance = value
        }

        @JvmStatic
        fun getInstance(): QueryBuilder = instance ?: QueryBuilder().also { instance = it }

        private fun extractDishes(paginationResult: PaginationHolder<Pagination>, res: BaseResponse<List<DishModel>>): List<DishModel> {
            // falls back to an empty Pagination when the response has none
            paginationResult.value = res.pagination ?: Pagination()
            // A null data list becomes an empty list, so no dishes are emitted and the pair still
            // arrives with the pagination.
            return res.data ?: mutableListOf()
        }

        @JvmStatic
        fun updateQuantity(self: QueryBuilder, dishModel: DishModel): DishModel {
            return dishModel.apply { self.setQuantityFromCart(this) }
        }

        private fun fromDishes(listDishes: List<DishModel>) = ObservableFromIterable(listDishes)
        private fun cloneEateryIdForDish(self: QueryBuilder, dishModel: DishModel): DishModel? =
            self.cloneEateryId(dishModel)

        private fun pairWithPagination(paginationResult: PaginationHolder<Pagination>, listDish: List<DishModel>) =
            Pair(paginationResult.value, listDish)

        init {
            LoshipPreferences.requireInstance()
            // Runs once, when the companion is first used, so every QueryBuilder shares this one
            // service.
            service = ApiClient2.createService(LosupplyService::class.java) as LosupplyService
        }
    }

    fun cloneEateryId(model: DishModel?): DishModel? {
        // A dish with no group, or whose group has a null eateryId, gets eateryId 0. A null model
        // is returned unchanged.
        model?.eateryId = model?.groupDish?.eateryId ?: 0
        return model
    }

    /**
     * PUBLIC searches the current city's supplies, and any other type searches the selected
     * eatery's. The query is UTF-8 URL-encoded, so "fresh milk" becomes q=fresh+milk, and results
     * are capped at 8.
     */
    fun buildQuery(q: String): String = when (appPreferences.typeApi) {
        TypeApi.PUBLIC -> "cities/${appPreferences.getCityId()}/supplies/search?q=${URLEncoder.encode(q, "UTF-8")}&limit=8"
        else -> "eateries/${appPreferences.eatery.id}/supplies/search?q=${URLEncoder.encode(q, "UTF-8")}&limit=8"
    }

    fun fetchDishes(url: String): Observable<Pair<Pagination, List<DishModel>>> {
        // A new holder is made for each call, so separate fetches never share pagination. It
        // starts with an empty Pagination, which is what gets paired if extractDishes never runs.
        val paginationHolder = PaginationHolder<Pagination>()
        paginationHolder.value = Pagination()
        // toList waits for the source to complete before the final map reads the holder. If the
        // service emits more than once, dishes from every emission are collected and the last
        // pagination wins. The !! holds because cloneEateryId returns a non-null input unchanged.
        return service.searchDishes(url).map { extractDishes(paginationHolder, it) }
            .flatMap { fromDishes(it) }
            .map { x: DishModel -> cloneEateryIdForDish(this, x) }
            .map { updateQuantity(this, it!!) }
            .toList().map { pairWithPagination(paginationHolder, it) }
            .toObservable()

    }

    // Copies the quantity of the first matching dish in the cart onto the model.
    fun setQuantityFromCart(model: DishModel): DishModel {
        // With no cart, or no cart dish with the same id, the model's quantity is left as it was.
        CheckoutCache.getInstance().cart?.also { cartModel ->
            cartModel.dishes?.firstOrNull { cartDish -> model.id == cartDish.id }?.let { cartDish ->
                model.quantity = cartDish.quantity
            }
        }
        return model
    }
}
