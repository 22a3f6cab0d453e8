/*
 * Describes a promotion campaign over a list of group dishes; every field has a default, so it can
 * be built with no arguments, and only groupDishes can be reassigned.
 */
package lozi.loship_merchant.models.promotion

import lozi.loship_merchant.models.BaseModel

data class PromotionCampaignModel (
    val id: Int = 0,
    val type: String = "",
    var groupDishes: List<SimpleGroupDishModel> = listOf(),
    val activeFrom: String = "",
    val activeTo: String = "",
    val value: Double = 0.0,
    val dailyActiveFrom: Int = 0,
    val dailyActiveTo: Int = 0,
    val status: String = ""
): BaseModel()
