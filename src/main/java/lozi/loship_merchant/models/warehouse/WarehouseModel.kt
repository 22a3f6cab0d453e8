/*
 * Describes a warehouse by id and name, with integer horizontal and vertical values.
 */
package lozi.loship_merchant.models.warehouse

import lozi.loship_merchant.models.BaseModel

data class WarehouseModel(
    val horizontal: Int,
    val id: Int,
    val name: String,
    val vertical: Int
) : BaseModel()
