/*
 * Holds a path as an ordered list of coordinates.
 */
package lozi.loship_merchant.models.warehouse

import lozi.loship_merchant.models.BaseModel

data class PathModel(
    val path: List<Coordinate>
) : BaseModel()
