/*
 * Models one cell with a coordinate, alias, fill state and type, answers type and position checks,
 * and converts itself into a CellRequest.
 */
package lozi.ship.model.menu

import com.google.gson.annotations.Expose
import lozi.loship_merchant.models.BaseModel
import lozi.loship_merchant.models.warehouse.Coordinate

data class CellModel(
    var alias: String,
    val coordinate: Coordinate,
    val id: Int,
    val isFull: Boolean,
    val quantity: Int,
    var type: TypeCell? = TypeCell.ROAD,
    @Expose var isSelected: Boolean = false,
    var isPath: Boolean = false
) : BaseModel() {
    fun isAxisCell(): Boolean {
        return this.type == TypeCell.AXIS_X || this.type == TypeCell.AXIS_Y
    }

    fun isPallet(): Boolean {
        return this.type == TypeCell.PALLET || this.type == TypeCell.PALLET_SUGUEST || this.type == TypeCell.PALLET_SELECTED
    }

    /**
     * Matches on x and y only, ignoring id, alias and type.
     */
    fun isSameCellPosition(cell: CellModel): Boolean {
        return this.coordinate.x == cell.coordinate.x
            && this.coordinate.y == cell.coordinate.y
    }

    fun toRequest(): CellRequest {
        // Alias is sent empty; id, quantity and isFull take CellRequest defaults.
        return CellRequest("", coordinate, type = type)
    }
}
