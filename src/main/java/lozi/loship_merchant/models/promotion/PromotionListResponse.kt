/*
 * One promotion list entry whose id, type and models may each be null.
 */
package lozi.loship_merchant.models.promotion

import lozi.loship_merchant.models.BaseModel

data class PromotionListResponse(
    val id:Int?,
    val type: PromotionCreateType?,
    val models: ModelsResponse?
): BaseModel()
