/*
 * Immutable pair of a non-null integer id and an image string.
 */
package lozi.loship_merchant.models.notification

import lozi.loship_merchant.models.BaseModel

data class Event (
    val id: Int,
    val image: String
) : BaseModel()
