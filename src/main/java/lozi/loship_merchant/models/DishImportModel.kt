/*
 * Pairs a warehouse dish with a quantity and an optional cell for import.
 */
package lozi.loship_merchant.models

import lozi.loship_merchant.models.warehouse.CellModel
import lozi.loship_merchant.models.warehouse.ImportRequest

data class DishImportModel(
        val dishModel: DishInWareHouseModel,
        val quantity: Int,
        var cell: CellModel?
) : BaseModel() {
    /**
     * The cell id is null when no cell is set.
     */
    fun toCellRequest() =
            ImportRequest(cell?.id, dishModel.id, dishModel.hashQrCode, quantity)
}
