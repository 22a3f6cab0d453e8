/*
 * Represents one grid cell at a coordinate, with a nullable type defaulting to ROAD and mutable
 * selection and path flags; type checks classify it, and toRequest builds its request form.
 */
package lozi.loship_merchant.models.warehouse

import com.google.gson.annotations.Expose

import lozi.loship_merchant.models.BaseModel

data class CellModel(
    var alias: String,
    val coordinate: Coordinate,
    val id: Int,
    val isFull: Boolean,
    val quantity: Int,
    var type: TypeCell? = TypeCell.ROAD,
    @Expose
    var isSelected: Boolean = false,
    var isPath : Boolean = false
) : BaseModel() {
    /**trả về true nếu là ô trục
     * */
    fun isAxisCell(): Boolean {
        return type == TypeCell.AXIS_X || type == TypeCell.AXIS_Y
    }

    /**trả về true nếu là pallet
     * */
    fun isPallet(): Boolean {
        return type == TypeCell.PALLET || type == TypeCell.PALLET_SUGUEST || type == TypeCell.PALLET_SELECTED
    }

    fun isSameCell(cellCompare: Coordinate): Boolean {
        // Compares only x and y, ignoring alias, id and type; returns false early when x differs.
        if (cellCompare.x != coordinate.x) return false
        return cellCompare.y == coordinate.y
    }

    fun isSameCellPosition(cell: CellModel): Boolean {
        return this.coordinate.x == cell.coordinate.x && this.coordinate.y == cell.coordinate.y
    }

    fun toRequest(): CellRequest {
        // Keeps only coordinate and type; alias becomes empty and other fields take CellRequest
        // defaults, such as quantity 100.
        return CellRequest("", coordinate, type = type)
    }
}
