/*
 * Holds a required id, name and username with no defaults, as a BaseModel.
 */
package lozi.loship_merchant.models.eatery

import lozi.loship_merchant.models.BaseModel

data class EateryShortModel (
    val id: Int,
    val name: String,
    val username: String) : BaseModel()
