/*
 * Runs the ads purchase screen. `setup` takes the chosen advertisement and refetches some kinds by
 * id. It then loads the package list, and `refreshView` fills the view's sections and the total
 * price before `loadPaymentFees` settles the current payment method. `onBuyClicked` sends the
 * order down the path for the chosen method: merchant wallet, COD, card, ePay, the ZaloPay app or
 * a MoMo request. Orders that are created directly, or looked up after an outside payment, end in
 * `handleOrderSuccess` or `handleOrderError`. The fields `advertisement`, `packages`,
 * `paymentFeeMethod`, `checkState` and `loading` are shared by these callbacks, which are all
 * observed on the main thread and registered through `addDisposable`. `setup` must run first,
 * because it sets `eateryId` and subscribes to the event streams.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import lozi.loship_merchant.R
import lozi.loship_merchant.fcm.tracking.event.screen.Screen
import lozi.loship_merchant.models.WithdrawModel
import lozi.loship_merchant.models.WithdrawStatus
import lozi.loship_merchant.models.ads.AdsOrderParam
import lozi.loship_merchant.models.ads.AdsPackageType
import lozi.loship_merchant.models.ads.AdsUpdateEvent
import lozi.loship_merchant.models.ads.AdvertisementModel
import lozi.loship_merchant.models.eatery.EaterySojuModel
import lozi.loship_merchant.models.response.BaseResponse
import lozi.payment.payment_sdk.domain.entities.payments.EPayInfoModel
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName
import lozi.payment.payment_sdk.domain.entities.payments.ZaloPayInfoModel

class AdsPaymentPresenter : BasePresenter3<IAdsPaymentView>, IAdsPaymentPresenter {
    /**
     * The ad being bought. It is replaced by the detail refetch in `setup` and by every action
     * update from `adsRepository`. While it is null, `onBuyClicked` only shows the load error.
     */
    private var advertisement: AdvertisementModel? = null
    /**
     * The COD confirmation box state. It stays null until `resolvePaymentState`, `cancel` or
     * `onDialogDismissed` sets it, and `onBuyClicked` reads it to gate COD orders.
     */
    private var checkState: CheckAction? = null
    private var eatery: EaterySojuModel? = null
    private val adsRepository: AdvertisementUsecase = AdvertisementUsecase.getInstance()
    /**
     * Stays -1 until `setup` finds an eatery. It is passed to every order call and built into the
     * fee endpoints.
     */
    private var eateryId = -1
    /**
     * Replaced by the method the order use case holds, in `refreshPaymentMethod`, or by the wallet
     * entry, in `loadWalletFees`. Its `method` picks the branch in `submitPayment`.
     */
    private var paymentFeeMethod: PaymentFeeMethod = PaymentFeeMethod.DefaultMOMO
    /**
     * Empty until a package fetch succeeds. While it is empty, `reloadData` and `PACKAGE_SELECTED`
     * do nothing, `refreshView` shows the not-exist dialog, and `defaultUpPrice` falls back to its
     * constant.
     */
    private var packages: List<AdvertisementModel> = ArrayList()
    private val paymentRepository: OrderUseCase = OrderUseCase.getInstance()
    private val userRepository = EateryUseCase.getInstance()

    private val feeRepository: PaymentUseCase = PaymentUseCase.currentInstance()
    /**
     * Set by `submitPayment`. Only the cancel, error and unknown-method paths clear it;
     * `handleOrderSuccess` leaves it as it is.
     */
    private var loading = false
    /**
     * When it is `CAN_USE`, `resolvePaymentState` treats the COD box as already checked.
     */
    private var useState: PromotionUsability? = null

    private var loadFailed = false

    constructor(view: IAdsPaymentView) : super(view)

    override fun setup(
        advertisement: AdvertisementModel?, useState: PromotionUsability?
    ) {
        // The soju model may be absent, in which case the EATERY branch keeps its categories and
        // `refreshView` skips the eatery sections.
        eatery = LoshipPreferences.requireInstance().eaterySoju
        // Only some screens store the soju model; the signed-in eatery (saved on every start) gives the id otherwise.
        eateryId = eatery?.id ?: LoshipPreferences.requireInstance().eatery?.id ?: -1
        advertisement?.isReorder = true
        this.advertisement = advertisement
        // Subscribed before any package load. While `packages` is still empty, an arriving
        // `PACKAGE_SELECTED` only replaces `advertisement`, and the view is left to the later
        // load.
        subscribeAdsEvents()
        this.useState = useState

        // `p` is null only when there is no advertisement, or when an ANNOUNCEMENT has a null
        // `isBuyNewAnnouncement`. Every other branch yields Unit or a Disposable.
        val p = this.advertisement?.let {
            when (it.itemType) {
                AdsPackageType.DISH -> loadCategoryPackages()
                AdsPackageType.PROMOTED_EATERY -> {

                    // A null id returns from `setup` itself. That also skips the `p == null`
                    // fallback below, so nothing is loaded.
                    adsRepository.fetchAdDetails(it.id ?: return)
                        .observeOn(SchedulerProvider.mainThread())
                        .subscribe(
                            { ads ->
                                this.advertisement = ads

                                // A null detail is handled like a failed fetch. `loadPackages`
                                // then shows the plain package list without matching a registered
                                // package.
                                if (ads != null) {
                                    loadCategoryPackages()
                                } else {
                                    loadFailed = true
                                    view.showPackageNotExistDialog()
                                    loadPackages()
                                }
                            }, { throwable: Throwable ->
                                throwable.printStackTrace()
                                loadFailed = true
                                view.showPackageNotExistDialog()
                                loadPackages()
                            }
                        ).also { disposable -> addDisposable(disposable) }
                }
                AdsPackageType.EATERY_KEYWORD -> {
                    addDisposable(it.id?.let { adId ->
                        adsRepository.fetchAdDetails(adId)
                            .observeOn(SchedulerProvider.mainThread())
                            .subscribe(
                                { ad: AdvertisementModel ->
                                    ad.standardKeywordCount = ad.keywords?.size
                                    this.advertisement = ad
                                    loadCategoryPackages()
                                },
                                { throwable: Throwable ->
                                    throwable.printStackTrace()
                                    loadFailed = true
                                    view.showPackageNotExistDialog()
                                    loadPackages()
                                }
                            )
                    })
                }
                // Buying a new announcement loads the list without registered-package matching.
                // Renewing goes through `loadCategoryPackages`, which matches and extends the
                // registered package.
                AdsPackageType.ANNOUNCEMENT -> it.isBuyNewAnnouncement?.let { buyNew ->
                    if (buyNew) loadPackages() else loadCategoryPackages()
                }
                AdsPackageType.EATERY -> {
                    // keep only the additional categories the eatery still has
                    eatery?.categories?.let { categories ->
                        val categoryIds = categories.map { category -> category.id }
                        // Example: with eatery category ids [1, 2] and additional categories [2,
                        // 5], the result is [2]. A null list becomes empty. Without eatery
                        // categories, the list is left untouched.
                        it.additionalCategories = it.additionalCategories?.filter { c ->
                            categoryIds.contains(c.id)
                        } ?: emptyList()
                    }
                    loadCategoryPackages()
                }
                else -> loadCategoryPackages()
            }
        }

        // `loadPackages` ends in `refreshView`, which, with no advertisement, shows the package
        // count instead of the ad sections.
        if (p == null) {
            //* show load error
            view.showLoadError()
            //* Recover by [loadPackages]
            loadPackages()
        }
    }

    override fun onPaymentSectionShown() {
        // Keeps the spinner up while a submission is still running.
        if (!loading) view.hideLoading()
    }

    override fun onBuyClicked() {
        // Covers a failed or missing load, where there is nothing to order.
        if (advertisement == null) {
            view.showLoadError()
            return
        }
        // On COD, confirming while the box is UNCHECK or ENABLE shows the check prompt and stops,
        // and ENABLE is lowered to UNCHECK first. Only onDialogDismissed (the box checked) lets the order through; a null
        // state also passes, because it matches neither value.
        if (paymentFeeMethod.method == PaymentMethodName.COD && (checkState == CheckAction.UNCHECK || checkState == CheckAction.ENABLE)) {
            if (checkState == CheckAction.ENABLE) checkState = CheckAction.UNCHECK
            view.onPaymentCodResult(paymentFeeMethod, null, false, checkState)
            return
        }
        // Blocks a second submission while submitPayment is still in progress; onPaymentCancelled and the
        // error paths clear the flag.
        if (loading) {
            return
        }
        submitPayment()
    }

    override fun onPaymentSuccess(transactionId: String) {
        // The id is looked up as an app transaction id, the same way `onSdkPaymentResult` does it.
        fetchOrderByToken(transactionId)
    }

    override fun onPaymentCancelled() {
        // Clearing the flag lets the next `onBuyClicked` submit again.
        loading = false
        view.hideLoading()
    }

    /**
     * The strings are stored as given, with no parsing or ordering check, and the view redraws the
     * turn section from the ad.
     */
    override fun setAdsDate(dateStart: String, dateEnd: String) {
        advertisement?.apply {
            startTime = dateStart
            endTime = dateEnd
        }
        view.setupAdsTurnSection(advertisement)
    }

    override fun onSectionSelected(sectionName: String) {
        // The `?: return` runs only after the category names are built, so the repository call
        // happens even when no preview opens.
        view.openAdsPreview(
            sectionName,
            adsRepository.getAdditionalCategoryNames(eatery?.categories).toTypedArray(),
            advertisement ?: return
        )
    }

    /**
     * A null voucher does nothing. A missing flash sale id is sent as an empty string. This path
     * neither shows the spinner nor sets `loading`, and its result goes through the same success
     * and error handlers as other orders.
     */
    override fun applyVoucher(voucher: String?, flashSaleId: String?) {
        if (voucher == null) return
        val orderParam = paymentRepository.createMomoAdsOrder(
            eateryId,
            adsRepository.buildMomoOrderParam(eateryId, paymentFeeMethod, voucher, flashSaleId ?: "", defaultUpPrice)
        )
        orderParam.observeOn(SchedulerProvider.mainThread())
            .subscribe({
                handleOrderSuccess(it.data.id)
            }, {
                handleOrderError(it)
            }).also {
                addDisposable(it)
            }
    }

    override fun selectValue(position: Int, checked: Boolean) {
        // The selection is kept by `adsRepository` under the row position. This presenter keeps no
        // copy of it.
        adsRepository.updateAdditionalCategory(position, checked)
    }

    override fun onDialogDismissed() {
        // With CHECK, the next `onBuyClicked` passes the COD gate, and `resolvePaymentState` keeps
        // CHECK.
        checkState = CheckAction.CHECK
    }

    override fun cancel() {
        // UNCHECK makes the next COD purchase show the prompt again.
        checkState = CheckAction.UNCHECK
    }

    override fun markCannotUse() {
        // Takes effect at the next `resolvePaymentState`. With the box unchecked, COD then
        // resolves to ENABLE.
        useState = PromotionUsability.CAN_NOT_USE
    }

    override fun cancelWithdrawRequest() {
        // The wallet order is created only if the cancel returns a non-null result. A failure
        // shows only the payment error message.
        userRepository.cancelWithdrawRequest()
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({
                if (it != null) {
                    createOrder(adsRepository.buildOrderParam(eateryId, paymentFeeMethod, defaultUpPrice))
                }
            }, {
                view.showMessage(ResourceUtils2.getString(R.string.dialog_error_payment))
            }).also {
                addDisposable(it)
            }
    }

    override fun buyMoreAds() {
        advertisement?.let {
            // Flips the flag and reprices. The next `refreshView` sets the flag again from whether
            // an UP_PACKAGE exists.
            it.isBuyMoreUp = !it.isBuyMoreUp
            view.showAmount(it.getTotalPrice(defaultUpPrice))
        }
    }

    /** Back on the screen (the payment method may have been changed meanwhile). */
    override fun reloadData() {
        // Before the first package load there is nothing to refresh; that load's `refreshView`
        // brings in the method through `loadPaymentFees`.
        if (packages.isNotEmpty()) refreshPaymentMethod()
    }

    /** The payment SDK's result carries the app transaction id, looked up like a web payment's. */
    override fun onSdkPaymentResult(name: String, value: String) {
        fetchOrderByToken(value)
    }

    private fun loadPackages() {
        adsRepository.fetchAdsPackages().observeOn(SchedulerProvider.mainThread())
            .subscribe({
                // Unlike `loadCategoryPackages`, this skips registered-package matching, and a
                // failure is only printed, with no error on screen.
                packages = it.orEmpty().toMutableList()
                refreshView()
            }, {
                it.printStackTrace()
            }).also { addDisposable(it) }
    }

    /**
     * For COD: CHECK stays CHECK, an unchecked box with `useState` `CAN_USE` becomes CHECK, and
     * anything else becomes ENABLE, stored in `checkState`. Example: state null with `CAN_NOT_USE`
     * gives ENABLE, so the next buy lowers it to UNCHECK and prompts. Other methods return DISABLE
     * and leave `checkState` alone.
     */
    private fun resolvePaymentState(): CheckAction =
        if (paymentFeeMethod.method == PaymentMethodName.COD) {
            (if (checkState != CheckAction.CHECK && useState != PromotionUsability.CAN_USE) CheckAction.ENABLE else CheckAction.CHECK).also {
                checkState = it
            }
        } else CheckAction.DISABLE

    private fun handleError(throwable: Throwable) {
        // Crashlytics is only sent the exception in non-debuggable builds, and a failure while
        // recording is printed rather than thrown.
        if (ResourceUtils2.getContext().applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE == 0) {
            try {
                FirebaseCrashlytics.getInstance().recordException(throwable)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // HTTP errors are shown as a dialog built from the parsed error code. Any other error
        // shows its message, or an empty string when it has none.
        if (throwable is retrofit2.HttpException) {
            view.showErrorDialog(ErrorCodeParser.parse(throwable), "", "")
        } else {
            view.showMessage(throwable.message ?: "")
        }
    }

    /**
     * Shared end of every order that reaches a result: it logs, hides the spinner, hands the item
     * type and order id to the view, and emits success through `adsRepository`.
     */
    private fun handleOrderSuccess(orderId: Int) {
        AnalyticsTracker2.logEvent(Screen.AdsScreen.AdsReviewScreen().onOrderSuccess(orderId.toString()))
        view.hideLoading()
        view.onAdsBought(advertisement?.itemType, orderId)
        adsRepository.emitSuccess()
    }

    private fun handleOrderError(throwable: Throwable) {
        AnalyticsTracker2.logEvent(Screen.AdsScreen.AdsReviewScreen().onOrderError(throwable.message))
        // Clearing `loading` here is what re-enables buying after any failed order.
        loading = false
        throwable.printStackTrace()
        view.hideLoading()
        handleError(throwable)
    }

    /**
     * A wallet purchase goes ahead only when no withdrawal is pending. A null status shows an
     * error, DONE or CANCEL creates the order, and any other status shows the withdraw warning.
     */
    private fun checkWithdrawStatus() {
        userRepository.getWithdrawCurrentRequest()
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(
                { withdrawModel: WithdrawModel? ->
                    if (withdrawModel?.status == null) {
                        loading = false
                        view.hideLoading()
                        view.showMessage(ResourceUtils2.getString(R.string.dialog_error_payment))
                    } else {
                        if (withdrawModel.status == WithdrawStatus.DONE || withdrawModel.status == WithdrawStatus.CANCEL) {
                            createOrder(adsRepository.buildOrderParam(eateryId, paymentFeeMethod, defaultUpPrice))
                        } else {
                            loading = false
                            view.hideLoading()
                            view.showWithdrawWarning()
                        }
                    }
                }
            ) { throwable: Throwable ->
                view.hideLoading()
                // A 404 is taken as "no withdraw request" and the order goes ahead. Any other
                // error ends the submission with the payment error message.
                if (throwable is retrofit2.HttpException && throwable.code() == 404) createOrder(
                    adsRepository.buildOrderParam(
                        eateryId,
                        paymentFeeMethod,
                        defaultUpPrice
                    )
                ) else {
                    loading = false
                    view.showMessage(ResourceUtils2.getString(R.string.dialog_error_payment))
                }
            }.also { addDisposable(it) }
    }

    private fun createOrder(orderParam: AdsOrderParam) {
        view.showLoading()
        // Merchant wallet order. It is reached only through the withdraw checks, which is why it
        // shows the spinner itself.
        paymentRepository.createMerchantWalletAdsOrder(
            eateryId,
            orderParam
        )
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(
                {
                    view.hideLoading()
                    handleOrderSuccess(it.data.id)
                },
                {
                    view.hideLoading()
                    handleOrderError(it)
                }
            ).also {
                addDisposable(it)
            }
    }

    private fun placeOrder(orderParam: AdsOrderParam) {
        view.showLoading()
        // COD order, reached from `submitPayment` once the confirmation gate in `onBuyClicked` has
        // passed.
        paymentRepository.createCodAdsOrder(
            eateryId,
            orderParam
        ).observeOn(SchedulerProvider.mainThread())
            .subscribe({
                view.hideLoading()
                handleOrderSuccess(it.data.id)
            }, {
                view.hideLoading()
                handleOrderError(it)
            }).also { addDisposable(it) }
    }

    private fun payWithEPay(orderParam: AdsOrderParam) {
        view.showLoading()
        paymentRepository.createEPayAdsOrder(
            eateryId, orderParam
        ).observeOn(SchedulerProvider.mainThread())
            .subscribe({ it: BaseResponse<EPayInfoModel> ->
                view.hideLoading()
                // The app transaction id is handed to the web payment as text under the ePay
                // full-payment name, whichever of the two ePay methods was chosen.
                view.openWebPayment(it.data.apptransid.toString(), PaymentMethodName.EPAYFULLPAYMENT)
            }, {
                view.hideLoading()
                handleOrderError(it)
            }).also { addDisposable(it) }
    }

    private fun payWithZaloPayApp(orderParam: AdsOrderParam) {
        view.showLoading()
        paymentRepository.createZaloAppAdsOrder(
            eateryId, orderParam
        ).observeOn(SchedulerProvider.mainThread())
            .subscribe({
                // The view starts the ZaloPay app with the order's token. The listener below
                // receives that app's outcome.
                view.startPayment(it.data.zpTransToken, object : PaymentListener {
                    override fun onSuccess(transactionId: String) {
                        // The app's transaction id is looked up as a ZaloPay transaction, not as
                        // an app transaction id.
                        fetchTransaction(transactionId)
                    }

                    override fun onError() {
                        val dialogConfirm = ConfirmImageDialog.newInstance()
                        dialogConfirm.setDescription(ResourceUtils2.getString(R.string.dialog_error_payment))
                        dialogConfirm.setAcceptText(ResourceUtils2.getString(R.string.actionbar_back))
                        // Both failure dialogs clear `loading` so the user can try again. The
                        // not-installed dialog also gets a decline button.
                        loading = false
                        view.hideLoading()
                        view.showMessageDialog(dialogConfirm)
                    }

                    override fun onNotInstalled() {
                        val dialogConfirm = ConfirmImageDialog.newInstance()
                        dialogConfirm.setDescription(ResourceUtils2.getString(R.string.dialog_notInstalled_zaloPay))
                        dialogConfirm.setDeclineText(ResourceUtils2.getString(R.string.actionbar_back))
                        dialogConfirm.setAcceptText(ResourceUtils2.getString(R.string.general_action_next))
                        loading = false
                        view.hideLoading()
                        view.showMessageDialog(dialogConfirm)
                    }
                })
            }, {
                // `handleOrderError` already clears `loading` and hides the spinner.
                handleOrderError(it)
                it.printStackTrace()
                view.hideLoading()
            }).also {
                addDisposable(it)
            }
    }

    private fun refreshPaymentMethod() {
        // Falls back to the current method while the order use case holds none.
        paymentFeeMethod = paymentRepository.paymentFeeMethod ?: paymentFeeMethod
        view.enableBuyButton()
        // May start asynchronous wallet or fee loads, and each of those sends its own later
        // `onPaymentResult`. The call below reports the method as it stands now.
        checkWalletPayment()
        view.onPaymentResult(paymentFeeMethod, null, false, resolvePaymentState())
    }

    private fun refreshView() {
        // An empty package list stops the redraw here, so no price or fee load happens.
        if (packages.isEmpty()) {
            view.showPackageNotExistDialog()
            return
        } else if (advertisement == null) {
            //* No advertisement selected yet: show the package count
            view.showSelectPackage(packages.size)
        }

        // Needs the soju eatery. Without it, the eatery sections are not set up.
        eatery?.let {
            view.setupEaterySections(it, advertisement)
        }
        advertisement?.also {
            view.onPackageHeaderAds(packages.size, it)
            view.setupSelectPackageSection(it)
            // Every refresh resets isBuyMoreUp from whether an UP_PACKAGE exists, replacing any
            // earlier toggleBuyMoreUp choice. The up package itself is not bought along again.
            packages.firstOrNull { pkg: AdvertisementModel ->
                pkg.itemType == AdsPackageType.UP_PACKAGE && it.itemType != AdsPackageType.UP_PACKAGE
            }?.also { pkg ->
                it.isBuyMoreUp = true
                view.setupBuyMoreAdsSection(pkg)
            } ?: run {
                it.isBuyMoreUp = false
                view.setupBuyMoreAdsEntry()
            }
           // Each ad type gets its own detail section. EATERY shows dishes only when eatery
           // categories are known.
           when(it.itemType){
                AdsPackageType.DISH->{
                    view.setupDishSelectedSection(it)
                }
                AdsPackageType.PROMOTED_EATERY->{
                    view.setupPromotionSection(it)
                }
                AdsPackageType.EATERY->
                    eatery?.categories?.let { categories ->
                        view.setupDishSection(it, categories)
                    }
                AdsPackageType.EATERY_KEYWORD->{

                    val keywords = it.standardKeywordCount
                    if (keywords != null) {
                        // More than 3 standard keywords, for example 4, opens the extra keyword
                        // section.
                        if (keywords > 3) {
                            view.setupExtraKeywordSection(it)
                        } else {
                           view.setupExtraKeywordEntry()
                        }
                    } else {
                       view.setupExtraKeywordEntry()
                    }
                    // The keyword rows are the extra keyword section above; the screen has no other keyword row.
                }
               AdsPackageType.ANNOUNCEMENT->{
                   view.setupAnnouncementSection(it)
               }
                else->{

                }
            }
        }
        view.setupAdsTurnSection(advertisement)
        // Shows 0.0 when no ad is selected.
        view.showAmount(advertisement?.getTotalPrice(defaultUpPrice) ?: 0.0)

        //* load fee
        loadPaymentFees()
    }

    /**
     * Read again on every access. It takes the first UP_PACKAGE's price and uses 500000.0 when the
     * list has none or that price is null, which is always the case before packages load.
     */
    private val defaultUpPrice: Double
        get() = packages.firstOrNull { pkg: AdvertisementModel ->
            pkg.itemType == AdsPackageType.UP_PACKAGE
        }?.price ?: 500000.0

    private fun subscribeAdsEvents() {
        addDisposable(
            EventBus.getInstance().subscribe {
                // Another screen changing the payment method posts this key. The presenter then
                // re-reads the method and redraws the payment section.
                if (it.key == "CHANGE_METHOD") {
                    refreshPaymentMethod()
                }
            }
        )
        addDisposable(
            adsRepository.getMomoRequests().observeOn(SchedulerProvider.mainThread()).subscribe({
                // Receives requests from `emitMomoRequest`, including `payWithCash`'s. The total
                // comes from the request's own ad, not from the `advertisement` field.
                view.startPaymentFlow((it.adsWillBeBuy as AdvertisementModel).getTotalPrice(defaultUpPrice), it.fee, it.orderParam as AdsOrderParam)
            }, {
                it.printStackTrace()
            })
        )
        addDisposable(
            adsRepository.getActionUpdates().observeOn(SchedulerProvider.mainThread()).subscribe({
                // `advertisement` is replaced for every event, including those with no branch
                // below.
                advertisement = it.ads
                when (it.event) {
                    // A selection an earlier screen left (replayed) waits for the packages, whose load shows it.
                    AdsUpdateEvent.PACKAGE_SELECTED -> if (packages.isNotEmpty()) refreshView()
                    AdsUpdateEvent.UPDATE_DISH -> {
                        // A dish change only reprices. No sections are redrawn.
                        view.showAmount(advertisement?.getTotalPrice(defaultUpPrice) ?: 0.0)
                    }
                    else -> {
                    }
                }
            }, {
                it.printStackTrace()
            })
        )
    }

    private fun loadCategoryPackages() {
        adsRepository.fetchAdsPackages()
            .observeOn(SchedulerProvider.mainThread()).subscribe({
                onEateryPackagesLoaded(it.orEmpty())
            }, {
                it.printStackTrace()
                // Unlike `loadPackages`, a failure here shows the load error.
                view.showLoadError()
            }).also { addDisposable(it) }
    }

    private fun onEateryPackagesLoaded(list: List<AdvertisementModel>) {
        packages = list.toMutableList()
        // Matching runs before `refreshView`, so the ad has been passed to `extendAdPackage`
        // before the sections are drawn.
        matchRegisteredPackage(packages)
        refreshView()
    }

    private fun matchRegisteredPackage(packages: List<AdvertisementModel>) {
        // No package whose id equals `registerPackageId` means the "want" dialog is shown. Nothing
        // happens when there is no ad.
        advertisement?.also { ad ->
            packages.firstOrNull { pkg -> pkg.id == ad.registerPackageId }?.also { registered ->
                adsRepository.extendAdPackage(ad, registered)
            } ?: run { view.showPackageNotExistWantDialog() }
        }
    }

    /**
     * Both outcomes refresh the payment method so the view always shows one; a failure also
     * shows the fee load error.
     */
    private fun loadPaymentFees() {
        val feesUrl =
            "https://api.backend.example/v4/eateries/$eateryId/advertisements/payment-fees"
        val walletUrl =
            "https://api.backend.example/v7.1/users/me/eateries/$eateryId/wallets"
        // The returned list is not read here. `refreshPaymentMethod` takes the method from the
        // order use case instead.
        feeRepository.getAdvertisedFeeMethodsWithWallets(walletUrl, feesUrl)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({
                refreshPaymentMethod()
            }, {
                refreshPaymentMethod()
                // The fee load error is shown only after the method has been refreshed from what the
                // repository already holds.
                view.showMessage(ResourceUtils2.getString(R.string.ads_payment_fees_error))
                it.printStackTrace()
            }).also {
                addDisposable(it)
            }
    }

    /**
     * Used when the current method is incomplete. It switches to the first merchant wallet entry
     * and stores it on the order use case, so later refreshes keep it. With no wallet entry, or an
     * empty result, the method is unchanged.
     */
    private fun loadWalletFees() {

        val walletUrl =
            "https://api.backend.example/v7.1/users/me/eateries/$eateryId/wallets"
        val momoFeeUrl =
            "https://api.backend.example/v7.1/eateries/$eateryId/advertisements/payment-fees"

        feeRepository.getAdvertisedFeeMethodsWithWallets(walletUrl, momoFeeUrl)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({
                if (it != null && it.isNotEmpty()) {
                    var i = 0
                    while (i < it.size) {
                        if (it[i].method === PaymentMethodName.MERCHANTWALLET) {
                            paymentFeeMethod = it[i]
                            paymentRepository.paymentFeeMethod = paymentFeeMethod
                            view.onPaymentResult(paymentFeeMethod, null, false, resolvePaymentState())
                            break
                        }
                        i++
                    }
                }
            }, {
                it.printStackTrace()
            })
            .also {
                addDisposable(it)
            }
    }

    private fun checkWalletPayment() {
        // A method without a name or payment method is swapped for the wallet entry instead of
        // being checked.
        if (paymentFeeMethod.method == null || paymentFeeMethod.paymentMethod == null) {
            loadWalletFees()
            return
        }
        // Only the wallet needs a balance, so every other method stops here.
        if (paymentFeeMethod.method !== PaymentMethodName.MERCHANTWALLET) return
        userRepository.getWallet()
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({
                it?.let {
                    // The balance is written onto the shared method object, and that object is
                    // stored back so later refreshes show it.
                    paymentFeeMethod.moneyWallet = it.balance
                    paymentRepository.paymentFeeMethod = paymentFeeMethod
                    view.onPaymentResult(paymentFeeMethod, null, false, resolvePaymentState())
                }
            }, {
                it.printStackTrace()
            }).also {
                addDisposable(it)
            }
    }

    /**
     * Fetch the ads order created by the given payment token
     */
    private fun fetchOrderByToken(token: String) {
        // A successful lookup is treated as a finished order. A failure clears `loading` and shows
        // the error.
        paymentRepository.getAdsByAppTransId(token)
            .observeOn(SchedulerProvider.mainThread()).subscribe({
                onTransactionFetched(it)
            }, {
                onTransactionError(it)
            }).also {
                addDisposable(it)
            }
    }

    /**
     * Fetch order by transaction ID
     */
    private fun fetchTransaction(transactionId: String) {
        paymentRepository.getOrderByZpTransId(transactionId)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(
                { orderResponse ->
                    onTransactionFetched(orderResponse)
                },
                { throwable ->
                    onPackageOrderError(throwable)
                }
            ).also {
                addDisposable(it)
            }
    }

    /**
     * A missing order id reaches the view as -1.
     */
    private fun onTransactionFetched(orderResponse: BaseResponse<AdvertisementModel>) {
        view.hideLoading()
        handleOrderSuccess(orderResponse.data.id ?: -1)
    }

    private fun onTransactionError(throwable: Throwable) {
        // Clearing `loading` lets the user submit again after a failed lookup.
        loading = false
        view.hideLoading()
        handleError(throwable)
    }

    // region payment actions
    private fun onPackageOrderError(it: Throwable) {
        handleOrderSuccess(-1)
        view.hideLoading()
    }

    private fun onZaloPayInfo(it: BaseResponse<ZaloPayInfoModel>?) {
        if (it == null) return

        // The card order's app transaction id opens the web payment under the full-payment name,
        // for both card methods. A null response opens nothing.
        view.openWebPayment(it.data.apptransid.toString(), PaymentMethodName.FULLPAYMENT)
    }

    private fun onZaloPayError(it: Throwable) {
        handleOrderError(it)
    }


    //endregion

    private fun payWithCard(orderParam: AdsOrderParam) {
        view.showLoading()
        paymentRepository.createCcAdsOrder(
            eateryId, orderParam
        ).observeOn(SchedulerProvider.mainThread())
            .subscribe({
                onZaloPayInfo(it)
            }, {
                onZaloPayError(it)
            }).also { addDisposable(it) }
    }

    private fun payWithCash(orderParam: AdsOrderParam) {
        // No order is created here. The request goes out through `adsRepository`, and the
        // subscription in `subscribeAdsEvents` starts the MoMo flow, while `loading` stays set and
        // the spinner stays up.
        adsRepository.emitMomoRequest(0.0, orderParam)
    }

    private fun submitPayment() {

        // Set before the branch so a second tap is ignored. Only the unknown-method branch clears
        // it right away.
        loading = true
        view.showLoading()
        when (paymentFeeMethod.method) {
            // Each branch builds its order param from the current method and `defaultUpPrice`, so
            // both must be settled before buying.
            PaymentMethodName.CC, PaymentMethodName.FULLPAYMENT -> payWithCard(adsRepository.buildOrderParam(eateryId, paymentFeeMethod, defaultUpPrice))
            PaymentMethodName.COD -> placeOrder(adsRepository.buildOrderParam(eateryId, paymentFeeMethod, defaultUpPrice))
            PaymentMethodName.MOMOPAY ->
                payWithCash(adsRepository.buildOrderParam(eateryId, paymentFeeMethod, defaultUpPrice))
            // The wallet path builds its param only after the withdraw check.
            PaymentMethodName.MERCHANTWALLET -> checkWithdrawStatus()
            PaymentMethodName.EPAYCC, PaymentMethodName.EPAYFULLPAYMENT -> {
                // ePay returns an app transaction id that is opened in the payment app; the result
                // comes back through onPaymentSuccess.
                payWithEPay(adsRepository.buildOrderParam(eateryId, paymentFeeMethod, defaultUpPrice))
            }
            PaymentMethodName.ZALOPAYAPP -> {
                payWithZaloPayApp(adsRepository.buildOrderParam(eateryId, paymentFeeMethod, defaultUpPrice))
            }
            else -> {
                // A method with no branch sends nothing and restores the idle state.
                loading = false
                view.hideLoading()
            }
        }
    }
}
