/*
 * Groups cell id, dish id and hash code, all nullable, with a required quantity.
 */
package lozi.loship_merchant.models.warehouse

import lozi.loship_merchant.models.BaseModel

data class ImportRequest(
    val cellId: Int?,
    val dishId: Int?,
    val hashCode: String?,
    val quantity: Int
) : BaseModel()
