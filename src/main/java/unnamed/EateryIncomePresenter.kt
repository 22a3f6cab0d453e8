/*
 * Holds the chosen day as Unix seconds at local midnight and loads the income list for it, while
 * also reacting to eatery data and event-bus messages. On create it subscribes to an eatery
 * emitter; each emission runs hideLoading, which fetches the eatery, saves it and then either
 * loads incomes with a shipping service name (setting shippingSetupNeeded) or loads soju and
 * industry data. A date picked through showProgress reloads incomes and posts an
 * UPDATE_TIME_EATERY_INCOMES event, which onUpdateTimeEvent applies only once shippingSetupNeeded
 * is set. Role checks on the stored profile choose which view methods run for empty, filled and
 * failed responses.
 */
package unnamed

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import java.io.IOException
import java.util.Calendar
import lozi.loship_merchant.models.EateryModel
import lozi.loship_merchant.models.ShippingServiceModel
import lozi.loship_merchant.models.eatery.EaterySojuModel
import lozi.loship_merchant.models.eatery.TimeEateryIncomes
import lozi.loship_merchant.models.events.Event
import lozi.loship_merchant.models.events.ValueEvent
import lozi.loship_merchant.models.profile.ProfileModel
import lozi.loship_merchant.models.profile.roles.RoleUserModel
import lozi.loship_merchant.models.response.BaseResponse
import lozi.loship_merchant.models.response.ErrorResponse
import lozi.ship.model.defination.ShipServiceName
import okhttp3.ResponseBody
import retrofit2.HttpException

class EateryIncomePresenter(mView: EateryIncomeView) : BasePresenter<EateryIncomeView>(mView), ViewCallbacks2 {

    /**
     * The four dependencies are resolved on first use rather than when the presenter is built.
     */
    private val shippingServiceLazy: Lazy<DataRepository> = lazy { DataRepository.instance }

    private val eateryServiceLazy: Lazy<EateryUseCase> = lazy { EateryUseCase.getInstance() }

    private val eateryManagerLazy: Lazy<LoshipPreferences> = lazy { LoshipPreferences.requireInstance() }

    private val incomeServiceLazy: Lazy<EateryIncomeRepository> = lazy { EateryIncomeRepository.getInstance() }

    /**
     * Sent with the city id as the day of the income request; always the local midnight of a day,
     * in seconds.
     */
    private var selectedDateSeconds: Long = 0L

    /**
     * Set only in onEateryResponse, when the eatery is not fully accessible; it gates date changes
     * in onUpdateTimeEvent.
     */
    private var shippingSetupNeeded = false

    init {
        // Milliseconds are not cleared, but the integer division by 1000 drops them, so a time of
        // 00:00:00.734 still yields the midnight second.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        selectedDateSeconds = calendar.timeInMillis / 1000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each emission triggers a fresh eatery fetch through onEateryStored and hideLoading.
        val hp = getEateryService().getEaterySojuEmitter()
        addDisposable(hp.compose(SchedulerProvider.applySchedulers())
            .subscribe({ onEateryStored(it) }, { logError(it) }))
    }

    override fun subscribeToIncomeEvents() {
        addDisposable(EventBus.getBus().subscribe { onUpdateTimeEvent(it) })
    }

    override fun showLoading() {
        // Routes bus events to onRatingEvent for the rating and register keys.
        compositeDisposable.b(EventBus.getBus().subscribe { onRatingEvent(it) })
    }

    override fun showEmptyState() {
        view.showError()
    }

    fun loadIncomes() {
        // The city comes from preferences at call time, so a changed city applies on the next
        // load.
        val observable = getIncomeService().getEateryIncomes(getEateryManager().cityId, selectedDateSeconds)
        addDisposable(observable.compose(SchedulerProvider.applySchedulers())
            .subscribe({ onListLoaded(it) }, { onListLoadError(it) }))
    }

    /**
     * The month goes straight to Calendar.set, so it is zero-based: month 0 is January.
     */
    override fun showProgress(day: Int, month: Int, year: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        selectedDateSeconds = calendar.timeInMillis / 1000
        loadIncomes()
        // Hands the chosen day to the bus under the key that onUpdateTimeEvent checks for.
        EventBus.getBus().b(ValueEvent("UPDATE_TIME_EATERY_INCOMES", TimeEateryIncomes(day = day, month = month, year = year)))
    }

    override fun showError() {
        EventBus.getBus().b(Event("HIDE_RATING_APP_ITEM"))
        view.dismissDialog()
    }

    private fun storeEatery(eaterySoju: EaterySojuModel) {
        LoshipPreferences.requireInstance().saveEaterySoju(eaterySoju)
        view.showSojuInfo(eaterySoju)
    }

    private fun getIncomeService(): EateryIncomeRepository {
        return incomeServiceLazy.value
    }

    private fun getShippingService(): DataRepository {
        return shippingServiceLazy.value
    }

    private fun onListLoaded(list: List<EateryIncomeModel>) {
        view.showEateryIncomes(list)
    }

    /**
     * The view gets an empty list on failure, so rows from an earlier day are not left on screen.
     */
    private fun onListLoadError(error: Throwable) {
        error.printStackTrace()
        view.showEateryIncomes(emptyList())
    }

    protected fun getEateryManager(): LoshipPreferences {
        return eateryManagerLazy.value
    }

    private fun getProfile(): ProfileModel? {
        return LoshipPreferences.requireInstance().profile
    }

    private fun handleError(e: Throwable) {
        handleHttpError(e)
    }

    /**
     * False when the profile or its roles are null; any one matching entry makes it true.
     */
    protected fun isLoxManager(): Boolean {
        val roles = getProfile()?.roles
        val role: RoleUserModel? = roles?.find { it == RoleUserModel.LOX_WAREHOUSE_MANAGER }
        return role != null
    }

    protected fun isLosupplyManager(): Boolean {
        val roles = getProfile()?.roles
        val role: RoleUserModel? = roles?.find { it == RoleUserModel.LOSUPPLY_WAREHOUSE_MANAGER }
        return role != null
    }

    // Only HTTP 400 responses are handled; the error code is read from the JSON error body.
    protected fun handleHttpError(throwable: Throwable) {
        // Non-HTTP errors and other status codes fall through with nothing shown.
        if (throwable is HttpException && throwable.code() == 400) {
            val jsonParser = JsonParser()
            try {
                // A missing response or error body throws NullPointerException, which neither
                // catch below handles.
                val errorBody: ResponseBody = throwable.response()!!.errorBody()!!
                // Reading the body can throw IOException, handled by the second catch.
                val json = errorBody.string()
                val element = jsonParser.parse(json)
                val errorCode = Gson().fromJson(element, ErrorResponse::class.java).errors[0].errorCode
                // 400310 shows loading, then the role-dependent empty state; 400311 hides retry
                // for losupply managers and refreshing for everyone else, then shows content; any
                // other code does nothing.
                when (errorCode) {
                    400310 -> {
                        view.showLoading()
                        showEmptyState2()
                    }
                    400311 -> {
                        if (isLosupplyManager())
                            view.hideRetry()
                        else
                            view.hideRefreshing()
                        view.showContent()
                    }
                }
            } catch (e: JsonParseException) {
                e.printStackTrace()
                showEmptyState2()
                view.showLoading()
            } catch (e: IOException) {
                e.printStackTrace()
                showEmptyState2()
                view.showLoading()
            }
        }
    }

    private fun showEmptyState2() {
        // Users with neither manager role get onLoadMore; a losupply or lox manager gets
        // showNoData.
        if (!(isLosupplyManager() || isLoxManager())) {
            view.onLoadMore()
        } else {
            view.showNoData()
        }
    }

    /**
     * The eatery is saved before branching, so showShippingService reads the fresh copy from
     * preferences.
     */
    private fun onEateryResponse(response: BaseResponse<EateryModel>) {
        getEateryManager().saveEatery(response.data as EateryModel)
        if (!(response.data as EateryModel).isFullyAccessibleByEateryManager) {
            showShippingService()
            shippingSetupNeeded = true
        } else {
            loadEateryInfo()
            view.showRetry()
        }
    }

    private fun showShippingService() {
        loadIncomes()
        val eatery = getEateryManager().eatery
        // Uses the first shipping service's name when the list is non-empty and that name is
        // non-null, otherwise the loship enum name.
        val service: String = if (eatery.shippingServices != null && eatery.shippingServices.isNotEmpty() && (eatery.shippingServices[0] as ShippingServiceModel).name != null) {
            (eatery.shippingServices[0] as ShippingServiceModel).name
        } else {
            ShipServiceName.loship.name
        }
        view.showMessage(service)
    }

    private fun onEateryError(error: Throwable) {
        error.printStackTrace()
        view.showRetry()
    }

    private fun onIncomesResponse(response: BaseResponse<out List<*>>?) {
        // A null response, null data and an empty list are all treated as empty; every branch ends
        // with showLoading, and manager roles hide retry while others hide refreshing.
        if (response == null || response.data == null || response.data.size == 0) {
            if (isLosupplyManager()) {
                view.hideRetry()
                view.showLoading()
            } else if (isLoxManager()) {
                view.hideRetry()
                view.showLoading()
            } else {
                view.hideRefreshing()
                view.showLoading()
            }
        } else {
            view.showLoading()
            // Losupply is checked first, so a profile holding both roles gets showLosupplyContent.
            if (isLosupplyManager()) {
                view.showLosupplyContent()
            } else if (isLoxManager()) {
                view.showNoData()
            } else {
                view.showEmpty()
            }
        }
    }

    private fun onIncomesError(error: Throwable) {
        handleError(error)
    }

    private fun loadShippingInfo() {
        val hp = getShippingService().getIndustriesOfEatery()
        addDisposable(hp.compose(SchedulerProvider.applySchedulers())
            .subscribe({ onIncomesResponse(it) }, { onIncomesError(it) }))
    }

    /**
     * Refetches the stored eatery by id; it is reached from onEateryStored and from both register
     * bus keys.
     */
    override fun hideLoading() {
        val eateryId = getEateryManager().eatery.id
        val observable = getEateryService().getEatery(eateryId)
        addDisposable(observable.compose(SchedulerProvider.applySchedulers())
            .subscribe({ onEateryResponse(it) }, { onEateryError(it) }))
    }

    fun loadEateryInfo() {
        // The soju request and the industries request start independently, so their results can
        // arrive in either order.
        val hp = getEateryService().getEaterySoju()
        addDisposable(hp.compose(SchedulerProvider.applySchedulers()).subscribe({ storeEatery(it) }, { it.printStackTrace() }))
        loadShippingInfo()
    }

    private fun getEateryService(): EateryUseCase {
        return eateryServiceLazy.value
    }

    /**
     * The emitted value is ignored; only the fact of an emission matters.
     */
    private fun onEateryStored(eatery: EaterySojuModel?) {
        hideLoading()
    }

    private fun logError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun onUpdateTimeEvent(event: Event) {
        if (event.key == "UPDATE_TIME_EATERY_INCOMES" && event is ValueEvent<*>) {
            val value = event.value
            if (value is TimeEateryIncomes) {
                // The event is ignored unless the city id is neither 1 nor -1 and shipping setup
                // was flagged.
                if (view.getSelectedCityId() != 1 && view.getSelectedCityId() != -1 && shippingSetupNeeded) {
                    view.showSelectedDate(value.day, value.month, value.year)
                    val calendar = Calendar.getInstance()
                    calendar.set(value.year, value.month, value.day)
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    selectedDateSeconds = calendar.timeInMillis / 1000
                    loadIncomes()
                }
            }
        }
    }

    private fun onRatingEvent(event: Event) {
        // Both register keys refetch the eatery through the presenter's hideLoading; keys not
        // listed are ignored.
        when (event.key) {
            "SHOW_RATING_APP_ITEM" -> view.hideLoading()
            "HIDE_RATING_APP_ITEM" -> view.dismissDialog()
            "HIDE_REGISTER_ITEM" -> hideLoading()
            "SHOW_REGISTER_ITEM" -> hideLoading()
        }
    }
}
