package lozi.loship_merchant.models.promotion

import lozi.loship_merchant.models.PromotionModel

/**
 * The non-null form of each response item: a missing id is 0, a missing type UNKNOWN, and a
 * missing promotion or campaign an empty one, as Models defaults them.
 */
fun List<PromotionListResponse>?.toPromotionsList(): List<PromotionList> = this.orEmpty().map {
    PromotionList(
        it.id ?: 0,
        it.type ?: PromotionCreateType.UNKNOWN,
        Models(it.models?.promotion ?: PromotionModel(), it.models?.campaign ?: PromotionCampaignModel())
    )
}
