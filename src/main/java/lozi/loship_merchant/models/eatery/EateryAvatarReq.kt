/*
 * Holds one nullable image string with no default, as a BaseModel.
 */
package lozi.loship_merchant.models.eatery

import lozi.loship_merchant.models.BaseModel

data class EateryAvatarReq (
    val image : String?
) : BaseModel()
