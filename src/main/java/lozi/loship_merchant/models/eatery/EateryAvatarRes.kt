/*
 * Holds one nullable avatar string, so readers must handle null.
 */
package lozi.loship_merchant.models.eatery

import lozi.loship_merchant.models.BaseModel

data class EateryAvatarRes (
    val avatar: String?
): BaseModel()
