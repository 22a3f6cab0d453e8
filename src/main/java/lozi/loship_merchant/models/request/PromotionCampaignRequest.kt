/*
 * Holds a single immutable Long value named activeTo for a promotion campaign.
 */
package lozi.loship_merchant.models.request

import lozi.loship_merchant.models.BaseModel

data class PromotionCampaignRequest(val activeTo: Long):BaseModel()
