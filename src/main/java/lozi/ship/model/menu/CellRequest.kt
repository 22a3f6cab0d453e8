/*
 * Carries cell data for a request; unset fields default to no id or dish, not full, quantity 100
 * and type UNKNOWN.
 */
package lozi.ship.model.menu

import com.google.gson.annotations.Expose
import lozi.loship_merchant.models.BaseModel
import lozi.loship_merchant.models.warehouse.Coordinate

data class CellRequest(
    val alias: String?,
    val coordinate: Coordinate?,
    val id: Int? = null,
    val dishId: Int? = null,
    val isFull: Boolean = false,
    val quantity: Int = 100,
    var type: TypeCell? = TypeCell.UNKNOWN,
    @Expose var isSelected: Boolean = false
) : BaseModel()
