/*
 * Pairs an optional promotion with an optional campaign; either may be null.
 */
package lozi.loship_merchant.models.promotion

import lozi.loship_merchant.models.BaseModel
import lozi.loship_merchant.models.PromotionModel

data class PromotionListModel (
    val promotion:PromotionModel?,
    val campaign:PromotionCampaignModel?
): BaseModel()
