/*
 * Carries one required isDisable flag as a BaseModel data class.
 */
package lozi.loship_merchant.models.eatery

import lozi.loship_merchant.models.BaseModel

data class EateryNiceParam(
    val isDisable: Boolean
) : BaseModel()
