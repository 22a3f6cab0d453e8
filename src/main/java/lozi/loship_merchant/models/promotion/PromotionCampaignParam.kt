/*
 * Carries campaign fields with dishes given by id only and with Int active bounds.
 */
package lozi.loship_merchant.models.promotion

import lozi.loship_merchant.models.BaseModel

data class PromotionCampaignParam (
    val type: String,
    val groupDishIds: List<Int>,
    val activeFrom: Int,
    val activeTo: Int,
    val value: Double
): BaseModel()
