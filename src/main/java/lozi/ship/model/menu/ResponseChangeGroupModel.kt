/*
 * Holds a nullable hashed group id string and a fractional index.
 */
package lozi.ship.model.menu

data class ResponseChangeGroupModel(
    var hashGroupDishIds: String?,
    var newMenuFractionalIndex: Float?,
)
