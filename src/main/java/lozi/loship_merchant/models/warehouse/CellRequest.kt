/*
 * Request form of a cell: alias, coordinate and ids may be null; omitted quantity defaults to 100,
 * type to UNKNOWN, isFull and isSelected to false.
 */
package lozi.loship_merchant.models.warehouse

import com.google.gson.annotations.Expose

import lozi.loship_merchant.models.BaseModel

data class CellRequest(
    val alias: String?,
    val coordinate: Coordinate?,
    val id: Int? = null,
    val dishId: Int? = null,
    val isFull: Boolean = false,
    val quantity: Int = 100,
    var type: TypeCell? = TypeCell.UNKNOWN,
    @Expose
    var isSelected: Boolean = false,
) : BaseModel()
