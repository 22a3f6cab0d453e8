package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.net.HttpURLConnection
import lozi.loship_merchant.models.EateryModel
import lozi.loship_merchant.models.MerchantRegisterModel
import lozi.loship_merchant.models.WalletModel
import lozi.loship_merchant.models.WithdrawModel
import lozi.loship_merchant.models.WithdrawWithoutNoti
import lozi.loship_merchant.models.account_bank.BankBranchModel
import lozi.loship_merchant.models.ads.AdsUpHistorySectionResponse
import lozi.loship_merchant.models.ads.AdsUpPushRequest
import lozi.loship_merchant.models.ads.AdsUpSectionResponse
import lozi.loship_merchant.models.eatery.EaterySojuModel
import lozi.loship_merchant.models.eatery.EateryShortModel
import lozi.loship_merchant.models.eatery.MerchantLoShipInfoResponseModel
import lozi.loship_merchant.models.events.Event
import lozi.loship_merchant.models.menu.CustomModel
import lozi.loship_merchant.models.menu.CustomOptionModel
import lozi.loship_merchant.models.menu.DishModel
import lozi.loship_merchant.models.menu.GroupDishModel
import lozi.loship_merchant.models.new_merchant.PotentialShipPartner
import lozi.loship_merchant.models.request.CustomOptionParam
import lozi.loship_merchant.models.request.DishCustomParam
import lozi.loship_merchant.models.request.DishParam
import lozi.loship_merchant.models.request.GroupDishParam
import lozi.loship_merchant.models.response.BaseResponse
import lozi.loship_merchant.models.response.Pagination
import lozi.loship_merchant.models.review.ReviewResponse
import lozi.loship_merchant.models.withdraw.EateryWithdrawModel
import lozi.ship.model.AppConfigModel
import okhttp3.ResponseBody

/**
 * The merchant's eatery: its details, wallet and withdraw requests, ad turns, menu edits, and the streams
 * screens watch for the eatery of the session. One instance is shared by every screen; calls
 * without an eatery id act on the eatery saved in LoshipPreferences.
 */
class EateryUseCase {
    private val eateryService: EateryService by lazy {
        ApiClient2.createService(EateryService::class.java)
    }
    private val withdrawApi: WithdrawApi by lazy {
        ApiClient2.createService(WithdrawApi::class.java)
    }
    private val configService: ConfigService by lazy {
        ApiClient2.createService(ConfigService::class.java)
    }

    /** Replays the last published eatery to each new subscriber. */
    private val eaterySojuSubject: BehaviorSubject<EaterySojuModel> = BehaviorSubject.create()
    private val eaterySubject: BehaviorSubject<EateryModel> = BehaviorSubject.create()

    private val sessionEateryId: Int
        get() = LoshipPreferences.requireInstance().eatery.id

    fun getEaterySojuUpdateSubjectAlias(): Observable<EaterySojuModel> = eaterySojuSubject

    fun publishEaterySoju(eatery: EaterySojuModel) {
        eaterySojuSubject.onNext(eatery)
    }

    fun publishEatery(eatery: EateryModel) {
        eaterySubject.onNext(eatery)
    }

    /** Saves an eatery the server answered with and tells the screens watching it. */
    fun updateEatery(eatery: EaterySojuModel) {
        LoshipPreferences.requireInstance().saveEaterySoju(eatery)
        publishEaterySoju(eatery)
    }

    fun notifySwitchMerchant() {
        EventBus.getInstance().post(Event("SWITCH_MERCHANT"))
    }

    fun notifyFinishSelectDish() {
        EventBus.getInstance().post(Event("FINISH_SELECT_DISH_FRAGMENT"))
    }

    // eatery
    fun getEatery(eateryId: Int): Observable<BaseResponse<EateryModel>> = eateryService.get(eateryId)

    fun getEaterySoju(): Observable<EaterySojuModel> = getEaterySojuById(sessionEateryId)

    fun getEaterySojuById(eateryId: Int): Observable<EaterySojuModel> =
        eateryService.getEateryDetails(eateryId).map { it.data }

    fun fetchConfigs(url: String): Observable<BaseResponse<AppConfigModel>> = configService.fetchConfigs(url)

    /** Registers a new eatery for the signed-in account. */
    fun createMerchantEatery(model: MerchantRegisterModel): Observable<BaseResponse<EateryModel>> = eateryService.registerEatery(model)

    /** The account's eateries a manager sees, page by page. */
    fun getEateriesManage(url: String): Observable<BaseResponse<List<EateryShortModel>>> = eateryService.getEateryShortListByUrl(url)

    /** What the merchant gets on Loship (first-order promotion...). */
    fun getLoshipInfo(): Observable<MerchantLoShipInfoResponseModel> = eateryService.getMerchantInfo().map { it.data }

    /** One page of reviews: its pagination, then the reviews. */
    fun getReviewsPage(url: String): Observable<Pair<Pagination, List<ReviewResponse>>> =
        eateryService.getReviewsByUrl(url).map { Pair(it.pagination, it.data) }

    // wallet and withdraw
    fun getWallet(): Observable<WalletModel> = eateryService.getWallets(sessionEateryId).map { it.data }

    fun getWithdrawCurrentRequest(): Observable<WithdrawModel> =
        withdrawApi.getProcessingWithdrawRequests(sessionEateryId).map { it.data }

    fun createWithdrawRequest(eateryId: Int): Observable<WithdrawModel> =
        withdrawApi.createWithdrawRequest(eateryId, WithdrawWithoutNoti(false)).map { it.data }

    fun cancelWithdrawRequest(): Observable<WithdrawModel> =
        withdrawApi.cancelWithdrawRequest(sessionEateryId).map { it.data }

    fun getWithdrawRequests(url: String): Observable<BaseResponse<List<WithdrawModel>>> = withdrawApi.getWithdrawRequests(url)

    fun getWithdrawHistory(url: String): Observable<BaseResponse<List<EateryWithdrawModel>>> = withdrawApi.getEateryWithdrawals(url)

    fun getBankBranches(bankId: Int, cityId: Int): Observable<BaseResponse<List<BankBranchModel>>> =
        eateryService.getBankBranches(sessionEateryId, bankId, cityId)

    // eatery ads
    fun getAdWalletUpTurns(eateryId: Int): Observable<Int> = eateryService.getAdWallet(eateryId).map { it.data.toUpTurnCount() }

    fun getLimitAdsUpHistory(eateryId: Int): Observable<BaseResponse<List<AdsUpHistorySectionResponse>>> =
        eateryService.getAdsUpHistory(eateryId)

    fun getAdsUpSections(url: String): Observable<BaseResponse<List<AdsUpSectionResponse>>> = eateryService.getAdsUpSectionsByUrl(url)

    fun getAdsUpHistorySections(url: String): Observable<BaseResponse<List<AdsUpHistorySectionResponse>>> =
        eateryService.getAdsUpHistoryByUrl(url)

    fun pushAdsUp(eateryId: Int, request: AdsUpPushRequest): Observable<ResponseBody> = eateryService.pushAdsUp(eateryId, request)

    fun updatePotentialShipPartner(request: PotentialShipPartner): Observable<EateryModel> =
        eateryService.submitPotentialPartner(sessionEateryId, request).map { it.data }

    // menu
    fun updateDish(eateryId: Int, dishId: Int, param: DishParam): Observable<DishModel> =
        eateryService.updateDish(eateryId, dishId, param).map { it.data }

    fun updateGroupDish(eateryId: Int, groupDishId: Int, param: GroupDishParam): Observable<GroupDishModel> =
        eateryService.updateGroupDish(eateryId, groupDishId, param).map { it.data }

    fun updateCustomOption(eateryId: Int, optionId: Int, param: CustomOptionParam): Observable<CustomOptionModel> =
        eateryService.updateCustomOption(eateryId, optionId, param).map { it.data }

    fun deleteCustomOption(eateryId: Int, optionId: Int): Observable<BaseResponse<CustomOptionModel>> =
        eateryService.deleteCustomOption(eateryId, optionId)

    fun updateDishCustom(eateryId: Int, customId: Int, param: DishCustomParam): Observable<CustomModel> =
        eateryService.updateCustom(eateryId, customId, param).map { it.data }

    fun deleteDishCustom(eateryId: Int, customId: Int): Observable<BaseResponse<CustomModel>> =
        eateryService.deleteCustom(eateryId, customId)

    companion object {
        private var sharedInstance: EateryUseCase? = null

        /** The Java name some callers use for the companion. */
        @JvmField
        val companion = this

        @JvmStatic
        @Synchronized
        fun getInstance(): EateryUseCase {
            if (sharedInstance == null) {
                sharedInstance = EateryUseCase()
            }
            return sharedInstance!!
        }

        @JvmStatic
        fun getSharedInstance(): EateryUseCase = getInstance()

        /** Mapping steps that hand the answer on unchanged. */
        @JvmStatic
        fun passThroughBaseResponse(response: BaseResponse<*>) {
        }

        @JvmStatic
        fun passThroughResponseBody(body: ResponseBody) {
        }
    }

    /**
     * The eatery's up-turn package among its ads packages: what "buy more up" offers. It is handed
     * to the buy screen as REGISTER_PACKAGE_ID, which looks the package up by registerPackageId.
     */
    fun getAdvertisePackages(eateryId: Int): Observable<lozi.loship_merchant.models.ads.AdvertisementModel> =
        eateryService.getAdvertisePackages(eateryId)
            .map { response -> response.data.first { it.itemType == lozi.loship_merchant.models.ads.AdsPackageType.UP_PACKAGE }.apply { registerPackageId = id } }

    // the billing bank account form and its pickers (BankAccountFormPresenter, BankSupportPresenter, BankBranchPresenterImpl)
    fun createBankAccount(body: lozi.loship_merchant.models.account_bank.add_bank_account.BankBodyRequest): Observable<lozi.loship_merchant.models.withdraw.BillingBankAccount> =
        withdrawApi.createBillingBankAccount(sessionEateryId, body).map { it.data }

    fun updateBankAccount(body: lozi.loship_merchant.models.account_bank.add_bank_account.BankBodyRequest): Observable<lozi.loship_merchant.models.withdraw.BillingBankAccount> =
        withdrawApi.updateBillingBankAccount(sessionEateryId, body).map { it.data }

    fun removeCard(): Observable<lozi.loship_merchant.models.tracking.AccountBankDeleteRes> =
        withdrawApi.deleteBillingBankAccount(sessionEateryId).map { it.data }

    fun getBankSupport(): Observable<List<lozi.loship_merchant.models.account_bank.bank_support.BankSupportModel>> =
        withdrawApi.getEateryBanks(sessionEateryId).map { it.data }

    fun getBankCities(bankId: Int): Observable<List<lozi.loship_merchant.models.account_bank.BankBranchCityModel>> =
        eateryService.getBankCities(sessionEateryId, bankId).map { it.data }

    // the per-dish report (DishReportPresenterImpl): dishes sold between from and to, unix seconds
    fun getDishIncomeReport(from: Long, to: Long): Observable<List<lozi.loship_merchant.models.report.DishReportModel>> =
        eateryService.getDishIncomeReport(sessionEateryId, from, to).map { it.data }

    // the wallet's transactions (WithdrawHistoryPresenter)
    fun getWalletTransactions(): Observable<List<lozi.loship_merchant.models.merchant_transactions.MerchantWalletTransactionsModel>> =
        withdrawApi.getWalletTransactions("users/me/eateries/" + sessionEateryId + "/wallet-transactions").map { it.data }

    // the checkout, the merchant tab and the LoSupply ratings (CheckoutPresenter, MerchantPresenter, OrderRatingPresenter)
    fun getEateryUpdateSubjectAlias(): Observable<EateryModel> = eaterySubject

    /** The session eatery as the server has it (its address and coordinates). */
    fun getEateryCoordinateInfo(): Observable<EateryModel> = eateryService.get(sessionEateryId).map { it.data }

    /** The account that supports the session eatery: a 404 is NotFoundError, any other failure GenericError. */
    fun getSupportInfo(): Observable<Result2<lozi.loship_merchant.models.AccountModel>> =
        eateryService.getSupportAccount(sessionEateryId)
            .map<Result2<lozi.loship_merchant.models.AccountModel>> { Result2.Success(it.data) }
            .onErrorReturn {
                if (it is retrofit2.HttpException && it.code() == HttpURLConnection.HTTP_NOT_FOUND) Result2.Failure.NotFoundError(it)
                else Result2.Failure.GenericError(it)
            }

    /** The eatery's announcement (its quote) as a row. */
    fun loadQuotes(eateryId: Int): Observable<lozi.loship_merchant.models.quote.QuoteItem> =
        eateryService.getAnnouncement(eateryId).map { it.data.toQuoteItem() }

    /** The session eatery's menu: its dish groups with their dishes. */
    fun getGroupDishes(): Observable<List<GroupDishModel>> = eateryService.getMenu(sessionEateryId).map { it.data }

    /** The eatery's page as the quote preview shows it, with the quote being written put in. */
    fun getPreviewInfo(eateryId: Int, quote: lozi.loship_merchant.models.quote.QuotePreview): Observable<lozi.loship_merchant.models.quote.PreviewInfoItem> =
        eateryService.getPreviewInfo(eateryId).map { it.data.toPreviewInfoItem(quote) }

    /** One page of the eatery's announcement history: its pagination, then the quotes. */
    fun getAnnouncements(url: String): Observable<Pair<Pagination, List<lozi.loship_merchant.models.quote.QuoteItem>>> =
        eateryService.getQuotesByUrl(url).map { Pair(it.pagination, it.data.map { quote -> quote.toQuoteItem() }) }

    /** The session eatery with its categories, as the ads keyword picker reads it. */
    val eateryAds: Observable<lozi.loship_merchant.models.EateryModelAds>
        get() = eateryService.getEateryAds(sessionEateryId).map { it.data }

    /** Renames the session eatery (its page's username), then answers the eatery as it now stands. */
    fun updateUserName(username: String): Observable<EaterySojuModel> =
        eateryService.updateEateryUsername(sessionEateryId, lozi.loship_merchant.models.UsernameParam(username))
            .flatMap { getEaterySoju() }
    /** The session eatery's categories, as its soju model carries them (the merchant tab's chips). */
    fun getEaterySojuWithCategories(): Observable<List<lozi.loship_merchant.models.eatery.CategoryModel>> =
        getEaterySoju().map { it.categories ?: emptyList() }

    /** The session eatery's opening hours, one row a weekday: a weekday with no slot is closed. */
    fun getOperatingTimes(): Observable<List<lozi.loship_merchant.models.operation_time.OperationTimeViewModel>> =
        eateryService.getOperationShortInfoByUrl("eateries/$sessionEateryId/operating-time").map { response ->
            val slots = response.data.operatingTime ?: emptyList()
            lozi.loship_merchant.models.operation_time.WeekDay.values().map { day ->
                val details = slots.filter { it.weekday == day }
                    .map { lozi.loship_merchant.models.operation_time.OperationTimeDetailViewModel(OperationTimeUtils.INSTANCE.toApiTime(it.start), OperationTimeUtils.INSTANCE.toApiTime(it.finish)) }
                lozi.loship_merchant.models.operation_time.OperationTimeViewModel(day, details.isEmpty(), details)
            }
        }

    /** The billing bank account withdrawals go to; a 404 when the eatery has none. */
    fun getBankAccount(): Observable<lozi.loship_merchant.models.withdraw.BillingBankAccount> =
        withdrawApi.getBillingBankAccount(sessionEateryId).map { it.data }

    /** Sends a new avatar as a base64 JPEG; the answer holds the avatar's address. */
    fun updateAvatar(eateryId: Int, bitmap: android.graphics.Bitmap): Observable<BaseResponse<lozi.loship_merchant.models.eatery.EateryAvatarRes>> {
        val bytes = java.io.ByteArrayOutputStream()
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, bytes)
        val image = android.util.Base64.encodeToString(bytes.toByteArray(), android.util.Base64.NO_WRAP)
        return eateryService.getEateryAvatarByUrl("eateries/$eateryId/avatar", lozi.loship_merchant.models.eatery.EateryAvatarReq(image))
    }
    /** One page of the eateries an ads package puts on top, by its url. */
    fun getAdsIntroEateries(url: String): Observable<BaseResponse<List<lozi.loship_merchant.models.ads.EateryTopAdsResponse>>> =
        eateryService.getTopAdsByUrl(url)

    /**
     * Saves one weekday's opening hours beside the others' (a closed day drops its slots), then
     * answers the week as it now stands.
     */
    fun updateOperationTime(day: lozi.loship_merchant.models.operation_time.OperationTimeViewModel): Observable<List<lozi.loship_merchant.models.operation_time.OperationTimeViewModel>> =
        getOperatingTimes().flatMap { week ->
            val slots = week.filter { it.weekDay != day.weekDay }.flatMap { it.toModel() ?: emptyList() } + (day.toModel() ?: emptyList())
            eateryService.updateOperationShortEateryInfoByUrl("eateries/$sessionEateryId/operating-time",
                lozi.loship_merchant.models.operation_time.OperationShortEateryInfo(sessionEateryId, operatingTime = slots))
        }.flatMap { getOperatingTimes() }

    /** Opens (true) or closes the session eatery for orders, then answers the eatery as it now stands. */
    fun markStoreOpen(open: Boolean): Observable<EaterySojuModel> =
        eateryService.closeEatery(sessionEateryId, lozi.loship_merchant.models.eatery.CloseParams(!open))
            .flatMap { getEaterySoju() }
            .doOnNext { updateEatery(it) }
    /** Posts the eatery's announcement (its quote); answers it as saved. */
    fun createAnnouncement(eateryId: Int, request: lozi.loship_merchant.models.quote.QuoteRequest): Observable<lozi.loship_merchant.models.quote.QuoteItem> =
        eateryService.createAnnouncement(eateryId, request).map { it.data.toQuoteItem() }

    fun updateAnnouncement(eateryId: Int, id: Int, request: lozi.loship_merchant.models.quote.QuoteRequest): Observable<lozi.loship_merchant.models.quote.QuoteItem> =
        eateryService.updateAnnouncement(eateryId, id, request).map { it.data.toQuoteItem() }

    fun deleteAnnouncement(eateryId: Int, id: Int): Observable<lozi.loship_merchant.models.quote.QuoteItem> =
        eateryService.deleteAnnouncement(eateryId, id).map { it.data.toQuoteItem() }
}
