/*
 * Loads the ratings of one chosen dish page by page. onDishSelected only records the dish, so
 * loadRatings must follow for it to take effect. The URL depends on the API type held in the
 * shared preferences. Replies and errors are routed by loading mode, and the pagination of each
 * reply is kept for the next page.
 */
package unnamed

import lozi.loship_merchant.models.defination.LoadingMode
import lozi.loship_merchant.models.losupply.DishModel
import lozi.loship_merchant.models.redirect.TypeApi
import lozi.loship_merchant.models.RatingLosupplyModel
import lozi.loship_merchant.models.response.BaseResponse

class RatingDishPresenter(view: DishSelectListener3) : RatingsPresenter(view), DishSelectionListener2 {

    /**
     * Resolved lazily, so the preferences instance is first required when a URL is built.
     */
    private val appContext by lazy { LoshipPreferences.requireInstance() }

    /**
     * If no dish is chosen yet, the URL template writes null in the id segment.
     */
    var selectedDish: DishModel? = null

    override fun onDishSelected(dish: DishModel) {
        selectedDish = dish
    }

    override fun loadRatings(url: String, loadingMode: LoadingMode) {

        // Only a first load shows the spinner; LOAD_MORE ends through finishLoadMore instead.
        if (loadingMode == LoadingMode.LOAD) {
            (view as? RatingLosupplyView)?.showLoading()
        }

        subscribe(getApiService().getRatingsByUrl(url),
                        { response ->
                            onRatingsLoaded(loadingMode, response)

                        }, { e ->
                    onRatingsError(loadingMode, e)
                })

    }

    private fun onRatingsLoaded(loadingMode: LoadingMode, response: BaseResponse<List<RatingLosupplyModel>>?) {
        (view as? RatingLosupplyView)?.hideLoading()

        // The spinner is already hidden here; a null response leaves the list and the stored
        // pagination as they were.
        if (response == null) {
            return
        }

        when (loadingMode) {
            LoadingMode.LOAD -> {
                // This hard cast throws if the view is not a DishSelectListener3.
                selectedDish?.let { (view as DishSelectListener3).onDishSelected(it) }
                // The first page replaces the list, as in RatingsPresenter; a next page is appended.
                (view as? RatingLosupplyView)?.showMoreRatings(response.data)
            }
            LoadingMode.LOAD_MORE -> {
                (view as? RatingLosupplyView)?.showRatings(response.data)
                finishLoadMore()
            }
        }

        // Stored for both modes, so each page replaces the paging state of the one before.
        pagination = response.pagination
    }

    /**
     * The error itself is dropped; only the loading state is ended for the matching mode.
     */
    private fun onRatingsError(loadingMode: LoadingMode, e: Throwable) {
        when (loadingMode) {
            LoadingMode.LOAD -> (view as? RatingLosupplyView)?.hideLoading()

            LoadingMode.LOAD_MORE -> finishLoadMore()
        }
    }

    // The public API addresses dishes by city, otherwise by the merchant's eatery
    override fun buildRatingsUrl(): String {
        // For example, with the PUBLIC type, city 5 and dish 12, the URL is
        // cities/5/supplies/menu-supply-item/partial-dishes/12/rating.
        return if (appContext.typeApi == TypeApi.PUBLIC)
            "cities/${appContext.cityId}/supplies/menu-supply-item/partial-dishes/${selectedDish?.id}/rating"
        else
            "eateries/${appContext.eatery.id}/supplies/menu-supply-item/partial-dishes/${selectedDish?.id}/rating"
    }
}
