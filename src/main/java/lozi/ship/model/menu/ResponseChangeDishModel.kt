/*
 * Holds nullable hashed dish id strings and a fractional index.
 */
package lozi.ship.model.menu

data class ResponseChangeDishModel(
    var hashDishIds: String?,
    var hashDishIdsPreviousGroup: String?,
    var newGroupDishFractionalIndex: Float?,
)
