/*
 * Presents an eatery's promotions and promotion campaigns as a filterable, paged list, and keeps
 * that list in step with server calls and app-wide events. Every load goes through loadPromotions,
 * which fills promotionLists and hands the view items built by the mapper functions for the
 * current modeType. Later changes find a row by the id of its promotion or campaign. The row is
 * then either replaced, or removed when its new status no longer matches the active filterType.
 * Requests and item builders read preferences.eaterySoju with a non-null assertion, so onReset
 * must have found or loaded that eatery first.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import lozi.loship_merchant.models.PromotionModel
import lozi.loship_merchant.models.ads.AdsPackageType
import lozi.loship_merchant.models.ads.AdvertisementModel
import lozi.loship_merchant.models.ads.promotion.AdsPromotion
import lozi.loship_merchant.models.defination.LoadingMode
import lozi.loship_merchant.models.eatery.EaterySojuModel
import lozi.loship_merchant.models.events.Event
import lozi.loship_merchant.models.events.ValueEvent
import lozi.loship_merchant.models.promotion.ClaimablePromotion
import lozi.loship_merchant.models.promotion.FilterType
import lozi.loship_merchant.models.promotion.ModeType
import lozi.loship_merchant.models.promotion.PromotionCampaignModel
import lozi.loship_merchant.models.promotion.PromotionList
import lozi.loship_merchant.models.response.BaseResponse
import lozi.loship_merchant.models.response.ErrorResponse
import retrofit2.HttpException
import unnamed.PromotionMappersKt.buildItems
import unnamed.PromotionMappersKt.createCampaignItem
import unnamed.PromotionMappersKt.createPromotionItem
import unnamed.PromotionMappersKt.toFilterType

/**
 * Serves as the list's filter listener and fragment callbacks. Every UI change goes through the
 * inherited view, and every subscription is handed to addDisposable.
 */
class PromotionsPresenter(view: PromotionsView) : BasePresenter3<PromotionsView>(view), FilterListener, FragmentCallbacks {
    /**
     * Created on first use; all promotion and eatery requests go through it.
     */
    private val apiService by lazy { PromotionUseCase.obtainInstance() }
    /**
     * Holds the eatery and eatery soju records; loadEatery writes the latter, which
     * buildPromotionsUrl and every item builder read.
     */
    private val preferences by lazy { LoshipPreferences.requireInstance() }
    /**
     * Used only to fetch ads packages in promoteEateryWithAds.
     */
    private val repository by lazy { AdvertisementUsecase.getInstance() }
    /**
     * Indices here are passed straight to the view as row positions, so this list must stay in the
     * same order as the rows shown.
     */
    private val promotionLists = mutableListOf<PromotionList>()
    /**
     * ALL adds no status query; any other value also makes updates drop rows whose new status maps
     * to a different filter.
     */
    private var filterType = FilterType.ALL
    /**
     * Passed to every item builder; onApply changes it and rebuilds all rows.
     */
    private var modeType = ModeType.CARD

    /** The list scrolled near its end: the next page is asked for once, when there is one. */
    override fun loadMore() {
        val next = pagination?.nextUrl ?: return
        if (loadingMore) return
        // loadNextPage prefixes the API base address to this relative next URL.
        loadNextPage(next)
    }

    /** A next page was answered (or failed): the list may ask for the following one. */
    private fun checkPagination() {
        finishLoadMore()
    }

    /**
     * Keeps the list in step with changes made elsewhere in the app. UPDATE_PROMOTION,
     * DELETE_PROMOTION and REJECT_PROMOTION events patch single rows without a request, while
     * CREATE_PROMOTION reloads the first page with the current filter.
     */
    override fun subscribeEvents() {
        super.subscribeEvents()
        addDisposable(EventBus.getInstance().subscribe { event: Event ->
            if (event is ValueEvent<*>) {
                // A PromotionModel value is matched against each row's promotion id and a
                // PromotionCampaignModel against each row's campaign id; ids not in the list are
                // ignored.
                if (event.key == "UPDATE_PROMOTION" && (event.value is PromotionModel || event.value is PromotionCampaignModel)) {
                    if (event.value is PromotionModel) {
                        val promotion = event.value as PromotionModel
                        var found = -1
                        for (i in promotionLists.indices) {
                            if (promotionLists[i].models.promotion.id == promotion.id) {
                                found = i
                                break
                            }
                        }
                        if (found != -1) {
                            // Example: under a non-ALL filter with three rows, a promotion at
                            // index 1 whose new status maps to another filter type is removed, and
                            // row 1 is announced as removed; had it been the only row, the empty
                            // state is shown instead.
                            if (filterType != FilterType.ALL) {
                                if (filterType != toFilterType(promotion.status)) {
                                    promotionLists.removeAt(found)
                                    if (promotionLists.isEmpty()) {
                                        view.showEmptyState()
                                    } else {
                                        view.notifyItemRemoved(found)
                                    }
                                    // Returning skips the in-place replacement below, which after
                                    // the removal would overwrite whatever row now sits at this
                                    // index.
                                    return@subscribe
                                }
                            }
                            // Only the promotion part of the stored entry is replaced; then that
                            // single row is rebuilt in the current mode.
                            promotionLists[found].models.promotion = promotion
                            view.updatePromotionItem(found, createPromotionItem(promotion, preferences.eaterySoju!!, this, modeType))
                        }
                    } else if (event.value is PromotionCampaignModel) {
                        val campaign = event.value as PromotionCampaignModel
                        var found = -1
                        for (i in promotionLists.indices) {
                            if (promotionLists[i].models.campaign.id == campaign.id) {
                                found = i
                                break
                            }
                        }
                        if (found != -1) {
                            // Same rule as for promotions, written as one condition.
                            if (filterType != FilterType.ALL && filterType != toFilterType(campaign.status)) {
                                promotionLists.removeAt(found)
                                if (promotionLists.isEmpty()) {
                                    view.showEmptyState()
                                } else {
                                    view.notifyItemRemoved(found)
                                }
                                return@subscribe
                            }
                            promotionLists[found].models.campaign = campaign
                            view.updatePromotionItem(found, createCampaignItem(campaign, preferences.eaterySoju!!, this, modeType))
                        }
                    }
                } else if (event.key == "DELETE_PROMOTION" && event.value is Int) {
                    // Promotion ids are searched first, and campaign ids only when none matches,
                    // so a promotion wins if both share the number.
                    var found = -1
                    for (i in promotionLists.indices) {
                        if (promotionLists[i].models.promotion.id == (event.value as Int)) {
                            found = i
                            break
                        }
                    }
                    if (found == -1) {
                        for (i in promotionLists.indices) {
                            if (promotionLists[i].models.campaign.id == (event.value as Int)) {
                                found = i
                                break
                            }
                        }
                    }
                    if (found != -1) {
                        promotionLists.removeAt(found)
                        if (promotionLists.isEmpty()) {
                            view.showEmptyState()
                        } else {
                            view.notifyItemRemoved(found)
                        }
                    }
                } else if (event.key == "REJECT_PROMOTION" && event.value is Int) {
                    var found = -1
                    for (i in promotionLists.indices) {
                        if (promotionLists[i].models.promotion.id == (event.value as Int)) {
                            found = i
                            break
                        }
                    }
                    if (found != -1) {
                        // Only the claimed flag changes locally; the row is rebuilt from the
                        // stored promotion without a request.
                        promotionLists[found].models.promotion.isClaimed = false
                        view.updatePromotionItem(found, createPromotionItem(promotionLists[found].models.promotion, preferences.eaterySoju!!, this, modeType))
                    }
                }
            }
            // Checked for every event, not only value events, so any event with this key reloads
            // the first page and replaces the whole list.
            if (event.key == "CREATE_PROMOTION") {
                loadPromotions(LoadingMode.LOAD, buildPromotionsUrl())
            }
        })
    }

    /**
     * Builds the relative address of the first page. For example, eatery id 42 with filter ALL
     * gives eateries/42/all-promotions, and any other filter appends ?status= with that filter's
     * value.
     */
    private fun buildPromotionsUrl(): String {
        val builder = StringBuilder("eateries/")
                .append(preferences.eaterySoju!!.id)
                .append("/all-promotions")
                .append(when (filterType) {
                    FilterType.ALL -> ""
                    else -> "?status=" + filterType.value
                })
        return builder.toString()
    }

    /**
     * Runs the request through SchedulerProvider's schedulers. result.first holds the page's
     * entries and result.second the paging info. LOAD replaces the list and every row, LOAD_MORE
     * appends to both and ends the load-more state, and other modes only store the paging info.
     */
    private fun loadPromotions(mode: LoadingMode, url: String) {
        view.showLoading()
        addDisposable(apiService.getAllPromotions(url)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe({ result ->
                    view.hideLoading()
                    // Stored in every mode, so loadMore follows the next URL of the latest page
                    // received.
                    pagination = result.second
                    when (mode) {
                        LoadingMode.LOAD -> {
                            promotionLists.clear()
                            if (result.first.isNotEmpty()) {
                                promotionLists.addAll(result.first)
                                view.showPromotions(buildItems(result.first, preferences.eaterySoju!!, this, modeType))
                            } else {
                                view.showEmptyState()
                            }
                        }
                        LoadingMode.LOAD_MORE -> {
                            promotionLists.addAll(result.first)
                            view.appendPromotions(buildItems(result.first, preferences.eaterySoju!!, this, modeType))
                            checkPagination()
                        }
                        else -> {
                        }
                    }
                }, { t ->
                    view.hideLoading()
                    // Only a failed first page clears the screen; a failed next page keeps the
                    // rows already shown. Either way, load-more is ended so another attempt can
                    // follow.
                    if (mode == LoadingMode.LOAD) view.showEmptyState()
                    t.printStackTrace()
                    checkPagination()
                    FirebaseCrashlytics.getInstance().recordException(t)
                }))
    }

    /**
     * Fetches the eatery soju record, saves it so later calls can read it, and only then loads the
     * first page; a response without data shows the empty state.
     */
    private fun loadEatery(eateryId: Int) {
        view.showLoading()
        addDisposable(apiService.getEateryInfo(eateryId)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe({ response: BaseResponse<EaterySojuModel>? ->
                    if (response != null && response.data != null) {
                        preferences.saveEaterySoju(response.data as EaterySojuModel)
                        loadPromotions(LoadingMode.LOAD, buildPromotionsUrl())
                    } else {
                        view.hideLoading()
                        view.showEmptyState()
                    }
                }, { t ->
                    view.hideLoading()
                    view.showEmptyState()
                    t.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(t)
                }))
    }

    fun onRefresh() {
        view.showLoading()
    }

    /**
     * Starts a fresh load. With no eatery soju stored, it is first fetched using the stored
     * eatery's id; if neither is stored, nothing is requested.
     */
    override fun onReset() {
        if (preferences.eaterySoju == null) {
            val eatery = preferences.eatery
            if (eatery != null) {
                loadEatery(eatery.id)
            }
        } else {
            loadPromotions(LoadingMode.LOAD, buildPromotionsUrl())
        }
    }

    /**
     * Only records a view event. Campaigns and promotions go to separate trackers, and any other
     * argument type is ignored.
     */
    override fun onPromotionDetail(promotion: Any) {
        if (promotion is PromotionCampaignModel) {
            view.trackCampaignView(promotion.id, preferences.eaterySoju!!.id)
        }
        if (promotion is PromotionModel) {
            view.trackPromotionView(promotion.id, preferences.eaterySoju!!.id)
        }
    }


    /**
     * Records an impression for a campaign or promotion id; any other argument type does nothing.
     */
    override fun onEditPromotion(promotion: Any) {
        if (promotion is PromotionCampaignModel) {
            view.trackCampaignImpression(promotion.id)
        }
        if (promotion is PromotionModel) {
            view.trackPromotionImpression(promotion.id)
        }
    }

    /**
     * Opens the selector with the current filter and mode. The first callback opens the filter
     * sheet; the second stores the chosen mode and rebuilds every row from promotionLists without
     * a request, or shows the empty state when there are none.
     */
    override fun onApply() {
        view.showModeSelector(filterType, modeType, {
            view.showFilterSheet(filterType)
        }, {
            modeType = it
            if (promotionLists.isEmpty()) {
                view.showEmptyState()
                return@showModeSelector
            } else {
                view.showPromotions(buildItems(promotionLists, preferences.eaterySoju!!, this, modeType))
            }
        })
    }

    override fun onInit() {
        // The list's first set-up: listen for promotion events, then bind the filter bar.
        subscribeEvents()
        onApply()
    }

    /**
     * Delegates to onCountChanged, which sends the claim request.
     */
    override fun onClaimPromotion(promotionId: Int) {
        onCountChanged(promotionId)
    }

    override fun onCommissionFreeHelp() {
        view.showHelpDialog()
    }

    override fun onShowClaimedCode(promotionCode: String, id: Int) {
        view.applyPromotionCode(promotionCode, id)
    }

    /**
     * The filter is stored before the URL is built, so the reload already carries the new status
     * query.
     */
    override fun onFilterTypeSelected(filter: FilterType) {
        this.filterType = filter
        loadPromotions(LoadingMode.LOAD, buildPromotionsUrl())
        view.applyFilter(filterType)
    }

    /**
     * Sends claimPromotionById for the current eatery. On success it replaces the matching row's
     * promotion with the returned ClaimablePromotion; if the row is gone by then, or the data is
     * null, nothing changes.
     */
    override fun onCountChanged(promotionId: Int) {
        view.showLoading()
        addDisposable(apiService.claimPromotionById(preferences.eaterySoju!!.id, promotionId)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe({ response ->
                    view.hideLoading()
                    var found = -1
                    for (i in promotionLists.indices) {
                        if (promotionLists[i].models.promotion.id == promotionId) {
                            found = i
                            break
                        }
                    }
                    if (found == -1) return@subscribe

                    // Copied into a val so the lambda below captures a fixed index.
                    val index = found
                    (response.data as ClaimablePromotion?)?.let {
                        promotionLists[index].models.promotion = it
                        view.updatePromotionItem(index, createPromotionItem(it, preferences.eaterySoju!!, this, modeType))
                    }
                }, { t ->
                    view.hideLoading()
                    // A 400 response shows the first error code from the JSON error body as text.
                    // A body that is missing, unparsable or has no errors lands in the catch and
                    // shows 0 instead. Other HTTP codes show the status code, and non-HTTP
                    // failures are only recorded.
                    if (t is HttpException) {
                        val code = t.code()
                        if (code == HttpURLConnection.HTTP_BAD_REQUEST) {
                            try {
                                val parser = JsonParser()
                                val element = parser.parse(t.response()?.errorBody()?.string())
                                val gson = Gson()
                                val errorResponse = gson.fromJson(element, ErrorResponse::class.java)
                                view.showErrorText(errorResponse.errors[0].errorCode.toString())
                            } catch (e: Exception) {
                                e.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(e)
                                view.showErrorText("0")
                            }
                        } else {
                            view.showErrorCode(code)
                        }
                    }
                    FirebaseCrashlytics.getInstance().recordException(t)
                }))
    }

    /**
     * Opens the detail screen for the given object; no request is made.
     */
    override fun onDeletePromotion(promotion: Any) {
        view.showPromotionDetail(promotion)
    }

    fun showPromotionAt(position: Int) {
        view.scrollTo(position)
    }

    /**
     * Calls deletePromotionCampaign with the given id. On success it removes the row whose
     * campaign id matches, and shows the empty state when that was the last row.
     */
    override fun onPageChanged(id: Int) {
        view.showLoading()
        addDisposable(apiService.deletePromotionCampaign(preferences.eaterySoju!!.id, id)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe({ response ->
                    view.hideLoading()
                    var found = -1
                    for (i in promotionLists.indices) {
                        if (promotionLists[i].models.campaign.id == id) {
                            found = i
                            break
                        }
                    }
                    if (found != -1) {
                        promotionLists.removeAt(found)
                        if (promotionLists.isEmpty()) {
                            view.showEmptyState()
                        } else {
                            view.notifyItemRemoved(found)
                        }
                    }
                }, { t ->
                    view.hideLoading()
                    // Here a 400 whose body cannot be read shows no message and is only logged;
                    // non-HTTP failures are only recorded.
                    if (t is HttpException) {
                        if (t.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                            try {
                                val parser = JsonParser()
                                val element = parser.parse(t.response()?.errorBody()?.string())
                                val gson = Gson()
                                val errorResponse = gson.fromJson(element, ErrorResponse::class.java)
                                view.showCampaignDeleteError(errorResponse.errors[0].errorCode)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        } else {
                            view.showErrorCode(t.code())
                        }
                    }
                    FirebaseCrashlytics.getInstance().recordException(t)
                }))
    }

    /**
     * Calls deletePromotion and removes the row whose promotion id matches. A 400 error passes the
     * parsed error code to showErrorCode, the same method that receives raw HTTP status codes.
     */
    override fun onDaysChanged(promotionId: Int) {
        view.showLoading()
        addDisposable(apiService.deletePromotion(preferences.eaterySoju!!.id, promotionId)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe({ response ->
                    view.hideLoading()
                    var found = -1
                    for (i in promotionLists.indices) {
                        if (promotionLists[i].models.promotion.id == promotionId) {
                            found = i
                            break
                        }
                    }
                    if (found != -1) {
                        promotionLists.removeAt(found)
                        if (promotionLists.isEmpty()) {
                            view.showEmptyState()
                        } else {
                            view.notifyItemRemoved(found)
                        }
                    }
                }, { t ->
                    view.hideLoading()
                    if (t is HttpException) {
                        if (t.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                            try {
                                val parser = JsonParser()
                                val element = parser.parse(t.response()?.errorBody()?.string())
                                val gson = Gson()
                                val errorResponse = gson.fromJson(element, ErrorResponse::class.java)
                                view.showErrorCode(errorResponse.errors[0].errorCode)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        } else {
                            view.showErrorCode(t.code())
                        }
                    }
                    FirebaseCrashlytics.getInstance().recordException(t)
                }))
    }

    /**
     * Shows statistics for the given object without a request.
     */
    override fun onAcceptPromotion(promotion: Any) {
        view.showPromotionStats(promotion)
    }

    /**
     * Calls getActivePromotionCampaign and applies the returned campaign to its row under the same
     * filter rule as UPDATE_PROMOTION events: removed if its status maps to another filter,
     * otherwise replaced and rebuilt.
     */
    override fun onSortChanged(id: Int) {
        view.showLoading()
        addDisposable(apiService.getActivePromotionCampaign(preferences.eaterySoju!!.id, id)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe({ response ->
                    view.hideLoading()
                    var found = -1
                    for (i in promotionLists.indices) {
                        if (promotionLists[i].models.campaign.id == id) {
                            found = i
                            break
                        }
                    }
                    if (found == -1) return@subscribe
                    // Copied into a val so the lambda below captures a fixed index; an unknown id
                    // or null data leaves the list unchanged.
                    val index = found
                    (response.data as PromotionCampaignModel?)?.let {
                        if (filterType != FilterType.ALL && filterType != toFilterType(it.status)) {
                            promotionLists.removeAt(index)
                            if (promotionLists.isEmpty()) {
                                view.showEmptyState()
                            } else {
                                view.notifyItemRemoved(index)
                            }
                        } else {
                            promotionLists[index].models.campaign = it
                            view.updatePromotionItem(index, createCampaignItem(it, preferences.eaterySoju!!, this, modeType))
                        }
                    }
                }, { t ->
                    view.hideLoading()
                    // The error display is shared with onCampaignError.
                    onCampaignError(t)
                }))
    }

    /**
     * Calls getActivePromotion and hands the response to onPromotionUpdated, which also hides the
     * loading indicator. Only 400 errors show a message here; other failures are only recorded.
     */
    override fun onStatusChanged(promotionId: Int) {
        view.showLoading()
        addDisposable(apiService.getActivePromotion(preferences.eaterySoju!!.id, promotionId)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe({
                    onPromotionUpdated(promotionId, it)
                }, { t ->
                    view.hideLoading()
                    if (t is HttpException && t.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                        try {
                            val parser = JsonParser()
                            val element = parser.parse(t.response()?.errorBody()?.string())
                            val gson = Gson()
                            val errorResponse = gson.fromJson(element, ErrorResponse::class.java)
                            view.showErrorCode(errorResponse.errors[0].errorCode)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                    FirebaseCrashlytics.getInstance().recordException(t)
                }))
    }

    /**
     * Calls rejectPromotion. On success the matching row is marked unclaimed and rebuilt, and the
     * view is asked to refresh the list; failures only hide the indicator and print the stack
     * trace.
     */
    override fun onTypeChanged(promotionId: Int) {
        view.showLoading()
        addDisposable(apiService.rejectPromotion(preferences.eaterySoju!!.id, promotionId)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe({ response ->
                    view.hideLoading()
                    var found = -1
                    for (i in promotionLists.indices) {
                        if (promotionLists[i].models.promotion.id == promotionId) {
                            found = i
                            break
                        }
                    }
                    if (found != -1) {
                        promotionLists[found].models.promotion.isClaimed = false
                        view.updatePromotionItem(found, createPromotionItem(promotionLists[found].models.promotion, preferences.eaterySoju!!, this, modeType))
                        view.refreshList()
                    }
                }, { t ->
                    view.hideLoading()
                    t.printStackTrace()
                }))
    }

    /**
     * Delegates to promoteEateryWithAds.
     */
    override fun onBuyAdsPromotion(adsPromotion: AdsPromotion) {
        promoteEateryWithAds(adsPromotion)
    }

    /**
     * Success path for onStatusChanged; an unknown id or null data leaves the list unchanged.
     */
    private fun onPromotionUpdated(promotionId: Int, response: BaseResponse<PromotionModel>) {
        view.hideLoading()
        var found = -1
        for (i in promotionLists.indices) {
            if (promotionLists[i].models.promotion.id == promotionId) {
                found = i
                break
            }
        }
        if (found == -1) return

        val index = found
        (response.data as PromotionModel?)?.let {
            // The nested checks give the same outcome as the single condition used for campaigns:
            // the row is replaced unless a non-ALL filter no longer matches its status.
            if (filterType != FilterType.ALL) {
                if (filterType != toFilterType(it.status)) {
                    promotionLists.removeAt(index)
                    if (promotionLists.isEmpty()) {
                        view.showEmptyState()
                    } else {
                        view.notifyItemRemoved(index)
                    }
                } else {
                    promotionLists[index].models.promotion = it
                    view.updatePromotionItem(index, createPromotionItem(it, preferences.eaterySoju!!, this, modeType))
                }
            } else {
                promotionLists[index].models.promotion = it
                view.updatePromotionItem(index, createPromotionItem(it, preferences.eaterySoju!!, this, modeType))
            }
        }
    }

    /**
     * The base call runs first. A null url stops here; otherwise the relative url from the paging
     * info is prefixed with the API base and loaded as LOAD_MORE.
     */
    override fun loadNextPage(url: String?) {
        super.loadNextPage(url)
        if (url == null) return
        loadPromotions(LoadingMode.LOAD_MORE, "https://api.example/v7.1/" + url)
    }

    /**
     * Fetches the ads packages and takes the first one of type PROMOTED_EATERY, attaching the
     * given promotion before showing it. A null list, or one with no such package, shows nothing,
     * and no loading indicator is used.
     */
    fun promoteEateryWithAds(adsPromotion: AdsPromotion) {
        addDisposable(repository.fetchAdsPackages()
                .compose(SchedulerProvider.applySchedulers())
                .subscribe({
                    var adsModel: AdvertisementModel? = null
                    for (item in it.orEmpty()) {
                        if (item.itemType == AdsPackageType.PROMOTED_EATERY) {
                            adsModel = item
                            break
                        }
                    }
                    if (adsModel != null) {
                        adsModel.promotion = adsPromotion
                        view.showAdsPackage(adsModel)
                    }
                }, {
                    it.printStackTrace()
                }))
    }

    /**
     * Error display for campaign refreshes. A 400 body's first error code goes to showErrorMessage
     * and other HTTP codes go to showErrorCode. Every failure is recorded, including errors raised
     * while parsing the body.
     */
    private fun onCampaignError(t: Throwable) {
        if (t is HttpException) {
            if (t.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                try {
                    val parser = JsonParser()
                    val element = parser.parse(t.response()?.errorBody()?.string())
                    val gson = Gson()
                    val errorResponse = gson.fromJson(element, ErrorResponse::class.java)
                    view.showErrorMessage(errorResponse.errors[0].errorCode)
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            } else {
                view.showErrorCode(t.code())
            }
        }
        FirebaseCrashlytics.getInstance().recordException(t)
    }
}
