/*
 * A non-null campaign model whose defaults are id 0, type UNKNOWN, an empty activeTo and value
 * 0.0.
 */
package lozi.loship_merchant.models.ads.promotion

import lozi.loship_merchant.models.BaseModel

data class PromotionCampaign(
    val id: Int = 0,
    val type: CampaignType = CampaignType.UNKNOWN,
    val activeTo: String = "",
    val value: Double = 0.0,
) : BaseModel()
