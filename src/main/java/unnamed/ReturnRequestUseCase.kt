/*
 * Wraps MerchantOrderApi calls for return requests as a single shared instance: the processing
 * count, a request list by URL, a single request, and QR-code import. Three BehaviorSubjects let
 * screens push values and observe the latest one. importDish feeds its results into the dish
 * subject, and the merged count stream mixes the server count with values pushed through
 * emitCountRequestReturn. The eatery id and roles are read from preferences on every call.
 */
package unnamed

import lozi.loship_merchant.models.profile.ProfileModel
import io.reactivex.subjects.BehaviorSubject
import lozi.loship_merchant.models.profile.roles.RoleUserModel
import lozi.loship_merchant.models.qr_export.DishRequestReturnModel
import lozi.loship_merchant.models.response.BaseResponse
import lozi.loship_merchant.models.returns.CountRequestReturn
import lozi.loship_merchant.models.returns.RequestReturnModel
import io.reactivex.Observable

class ReturnRequestUseCase {

    companion object {

        private var sharedInstance: ReturnRequestUseCase? = null

        @JvmStatic
        fun getInstance(): ReturnRequestUseCase {
            // Created on the first call; getSharedInstance returns this same object.
            if (sharedInstance == null) sharedInstance = ReturnRequestUseCase()
            return sharedInstance as ReturnRequestUseCase
        }

        @JvmStatic
        fun getSharedInstance(): ReturnRequestUseCase = getInstance()
    }

    private val orderService: MerchantOrderApi = ApiClient2.createService(MerchantOrderApi::class.java)

    /**
     * Each subject replays its latest value to any new subscriber.
     */
    private val dishReturnSubject = BehaviorSubject.create<DishRequestReturnModel>()

    private val requestReturnSubject = BehaviorSubject.create<RequestReturnModel>()

    private val countReturnSubject = BehaviorSubject.create<CountRequestReturn>()

    fun getCountRequestReturn(): Observable<CountRequestReturn> {
        // The eatery id is read at call time, so a switched eatery applies to the next call.
        return orderService.getProcessingOrderCount(LoshipPreferences.requireInstance().eatery.id)
            .map { it.data as CountRequestReturn }
    }

    fun getCountRequestReturnMerged(): Observable<CountRequestReturn> {
        // Emits the server count and every count pushed through emitCountRequestReturn, including
        // the latest value the subject already holds.
        return orderService.getProcessingOrderCount(LoshipPreferences.requireInstance().eatery.id)
            .map { it.data as CountRequestReturn }
            .mergeWith(countReturnSubject)
    }

    fun getProfile(): ProfileModel? {
        return LoshipPreferences.requireInstance().profileModel
    }

    fun getRequestsReturnOrder(url: String): Observable<BaseResponse<List<RequestReturnModel>>> {
        return orderService.getRequestReturns(url)
    }

    fun getRequestReturnOrder(requestId: Int): Observable<RequestReturnModel> {
        return orderService.getRequestReturn(requestId)
            .map { it.data as RequestReturnModel }
    }

    fun emitRequestReturn(request: RequestReturnModel) {
        requestReturnSubject.onNext(request)
    }

    fun getRequestReturnEmitter(): BehaviorSubject<RequestReturnModel> {
        return requestReturnSubject
    }

    fun emitCountRequestReturn(request: CountRequestReturn) {
        countReturnSubject.onNext(request)
    }

    // The first non-null role decides the service; without one it is "losupply".
    fun getService(): String {
        var per = "losupply"
        getProfile()?.roles?.let {
            for (role in it) {
                if (role == null) continue
                // With roles [null, LOX_WAREHOUSE_MANAGER, LOSUPPLY_WAREHOUSE_MANAGER], the null
                // is skipped and the result is "lox".
                per = when (role) {
                    RoleUserModel.LOSUPPLY_WAREHOUSE_MANAGER -> "losupply"
                    RoleUserModel.LOX_WAREHOUSE_MANAGER -> "lox"
                }
                break
            }
        }
        return per
    }

    fun getDishReturnEmitter(): BehaviorSubject<DishRequestReturnModel> {
        return dishReturnSubject
    }

    fun importDish(dishRequestReturnModel: DishRequestReturnModel): Observable<DishRequestReturnModel> {
        // doOnNext pushes each response's data to dishReturnSubject before the cast, so
        // subscribers to getDishReturnEmitter see every import result.
        return orderService.importQrCodes(dishRequestReturnModel, getService())
            .doOnNext { dishReturnSubject.onNext(it.data) }
            .map { it.data as DishRequestReturnModel }
    }
}
