/*
 * Gives warehouse screens one shared entry point for warehouse, supply and order network calls.
 * Each call returns an RxJava Observable that unwraps the response's data field. obtain lazily
 * creates a single instance whose three API services are built once through ApiClient2. Several
 * calls read the current eatery and its warehouse from LoshipPreferences at call time, so they use
 * whatever eatery is stored when invoked. Export and cancel calls also send a service name derived
 * from the profile's first non-null role.
 */
package unnamed

import lozi.loship_merchant.models.DishInWareHouseModel
import lozi.loship_merchant.models.OrderModel
import lozi.loship_merchant.models.eatery.EaterySojuModel
import lozi.loship_merchant.models.profile.ProfileModel
import lozi.loship_merchant.models.profile.roles.RoleUserModel
import lozi.loship_merchant.models.qr_export.DishExportResponseModel
import lozi.loship_merchant.models.qr_export.DishExportedRequestModel
import lozi.loship_merchant.models.request.ReadyPickUpParam
import lozi.loship_merchant.models.response.BaseResponse
import lozi.loship_merchant.models.warehouse.CellModel
import lozi.loship_merchant.models.warehouse.ImportRequest
import lozi.loship_merchant.models.warehouse.PathModel
import lozi.loship_merchant.models.warehouse.TypeCell
import io.reactivex.Observable

class WarehouseUseCase private constructor (){
    private val warehouseService: WarehouseApi = ApiClient2.createService(WarehouseApi::class.java)
    private val losupplyService: LosupplyService = ApiClient2.createService(LosupplyService::class.java)
    private val orderService: MerchantOrderApi =
        ApiClient2.createService(MerchantOrderApi::class.java)

    companion object {

        private var instance: WarehouseUseCase? = null

        @JvmStatic
        fun obtain(): WarehouseUseCase {
            // The instance is created on the first call and reused afterwards, so the !! below
            // follows from the assignment just made.
            if (instance == null) {
                instance = WarehouseUseCase()
            }
            return instance!!
        }

        /** The Java name some callers use for the companion, and the names they call obtain by. */
        @JvmField
        val companion = this

        fun getInstance(): WarehouseUseCase = obtain()

        fun getInstance2(): WarehouseUseCase = obtain()
    }


    fun getPathToDish(dishId: Int, quantity: Int): Observable<List<PathModel>> {
        // The endpoint is passed as a full URL, with the eatery and warehouse ids filled in and
        // the dish id and quantity as query parameters. Each getEaterySoju call reads preferences
        // again.
        return warehouseService
            .getPaths(
                "https://merchant-api.example/v7.1/eateries/${getEaterySoju().id}/warehouses/${getEaterySoju().warehouse.id}/path/shortest?dishId=$dishId&quantity=$quantity"

            ).map { it.data }
    }

    fun getSuggestedCells(dishId: Int): Observable<List<CellModel>> {

        val eateryId= getEaterySoju().id
        val warehouseId=  getEaterySoju().warehouse.id

        // The two requests run in sequence: first all cells of the warehouse, then, for each
        // emitted list, the cells returned for the dish. The second list is used to mark entries
        // in the first.
        return warehouseService.getAllCells(
            warehouseId, eateryId
        ).map { it.data }
            .flatMap { cs ->
                warehouseService.getCells(
                    warehouseId, eateryId,dishId
                ).map { it.data }
                    .map { markSuggestedCells(cs, it) }
            }
    }
    fun getDishInfo(dishId: Int):Observable<DishInWareHouseModel>{
      // Unlike the other warehouse calls, this one takes the id of the stored eatery rather than
      // the soju eatery, and sends both ids as strings.
      return  losupplyService.getDishInfo(
            LoshipPreferences.requireInstance().eatery.id.toString(),
            dishId.toString()
        ).map { it.data }
    }


    /**
     * Sets the type of every cell in cs whose id matches any suggested cell to PALLET_SUGUEST, in
     * place, and returns that same list. For example, cells 1, 2 and 3 with suggestion 2 change
     * only cell 2. Other cells keep their type, and suggested ids missing from cs are ignored.
     */
    private fun markSuggestedCells(
        cs: List<CellModel>, cellSuggests: List<CellModel>
    ): List<CellModel> {
        for (cellSuggest in cellSuggests) {
            cs.forEach {
                if (it.id == cellSuggest.id) {
                    it.type = TypeCell.PALLET_SUGUEST
                }
            }

        }
        return cs
    }

    fun importCell(cell: ImportRequest): Observable<BaseResponse<Any>> {
        // Arguments go in the order request, warehouse id, eatery id.
        return warehouseService.importStock(
            cell,
            getEaterySoju().warehouse.id,
            getEaterySoju().id
        )
    }

    fun getMapOfWareHouse(): Observable<List<CellModel>> {
        return warehouseService.getAllCells(getEaterySoju().warehouse.id, getEaterySoju().id)
            .map { it.data }
    }

    fun exportDish(dishExport: DishExportedRequestModel): Observable<DishExportResponseModel> {
        // Sends the name from getServiceName along with the export request.
        return warehouseService.exportDishes(dishExport, getServiceName()).map { it.data }
    }

    fun getEaterySoju(): EaterySojuModel {
        return LoshipPreferences.requireInstance().eaterySoju
    }

    fun getProfile(): ProfileModel {
        return LoshipPreferences.requireInstance().profileModel
    }
    fun cancelExportDish(idDishExportRequest:Int): Observable<DishExportResponseModel> {
        return warehouseService.cancelExport(idDishExportRequest.toString(), getServiceName()).map {
            response: BaseResponse<DishExportResponseModel> ->
                response.data
        }
    }

    // The first non-null role of the profile decides the service name
    fun getServiceName():String {
        val user: RoleUserModel? = getProfile().roles?.firstOrNull { it != null }
        // The name starts as losupply, so losupply is returned when roles is null or has no
        // non-null entry, and for any first role other than the two matched below. For example,
        // roles [null, LOX_WAREHOUSE_MANAGER] yields lox.
        var serviceName = "losupply"
        if (user != null) {
            when(user){
                RoleUserModel.LOX_WAREHOUSE_MANAGER ->{ serviceName = "lox"}
                RoleUserModel.LOSUPPLY_WAREHOUSE_MANAGER ->{serviceName = "losupply"}
            }
        }
        return serviceName
    }

    fun readyToPickUp(orderId: Int): Observable<OrderModel> {
        // Always sends ReadyPickUpParam(true) and emits the order model taken from the response
        // data.
        return  orderService.markReadyToPickUp(
            orderId, ReadyPickUpParam(true)
        )
            .map { it.data }
    }
}
