/*
 * Immutable pair of non-null integers: the record's own id and an eatery id.
 */
package lozi.loship_merchant.models.notification

import lozi.loship_merchant.models.BaseModel

data class PromotionNotiModel (
    val id: Int,
    val eateryId: Int
) : BaseModel()
