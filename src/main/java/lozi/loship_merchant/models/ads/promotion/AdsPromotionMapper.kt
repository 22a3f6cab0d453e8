/*
 * Builds AdsPromotion values from nullable responses and from existing promotion or campaign
 * models, and fills absent values with zero, empty or UNKNOWN defaults. Response lists pass
 * through toAdsPromotions, which sets selected, and then through toAdsPromotionRecycleItems, which
 * wraps each item with a shared listener.
 */
package lozi.loship_merchant.models.ads.promotion

import lozi.loship_merchant.models.PromotionModel
import lozi.loship_merchant.models.defination.PromotionType
import lozi.loship_merchant.models.promotion.PromotionCampaignModel
import lozi.loship_merchant.models.promotion.PromotionCreateType

import unnamed.AdsPromotionItem
import unnamed.DateStrings
import unnamed.orZero

/**
 * Matches on each entry's value string, so an unknown string gives UNKNOWN instead of an
 * exception.
 */
fun String.getCampaignType() = CampaignType.values().find { it.value == this } ?: CampaignType.UNKNOWN

fun AdsPromotionResponse.toAdsPromotion(currentPromotionId: Int? = null) = AdsPromotion(
    id = id.orZero(),
    type = type ?: PromotionCreateType.UNKNOWN,
    promotion = promotion?.toPromotion() ?: Promotion(),
    promotionCampaign = promotionCampaign?.toCampaign() ?: PromotionCampaign(),
    selected = when (type) {
        // Only the half named by type is compared; e.g. type PROMOTION, promotion id 12,
        // currentPromotionId 12 gives selected true, while an UNKNOWN or null type is never
        // selected.
        PromotionCreateType.PROMOTION -> currentPromotionId == promotion?.id.orZero()
        PromotionCreateType.PROMOTION_CAMPAIGN -> currentPromotionId == promotionCampaign?.id.orZero()
        else -> false
    }
)

fun List<AdsPromotionResponse>.toAdsPromotions(currentPromotionId: Int?): List<AdsPromotion> =
    map { adsPromotion ->
        adsPromotion.toAdsPromotion(currentPromotionId)
    }

fun List<AdsPromotion>.toAdsPromotionRecycleItems(listener: (AdsPromotion) -> Unit): List<AdsPromotionItem> =
    map { AdsPromotionItem(it, listener) }


/**
 * Missing numbers become 0.0 and a missing promotionType becomes UNKNOWN.
 */
fun PromotionResponse.toPromotion() = Promotion(
    id = id.orZero(),
    code = code.orEmpty(),
    activeTo = activeTo.orEmpty(),
    isLimitMinimumOrderValue = DateStrings.instance.orFalse(isLimitMinimumOrderValue),
    promotionType = promotionType ?: PromotionType.UNKNOWN,
    minimumUserToApply = minimumUserToApply ?: 0.0,
    value = value ?: 0.0,
    minimumOrderValue = minimumOrderValue ?: 0.0
)

fun PromotionCampaignResponse.toCampaign() = PromotionCampaign(
    id = id.orZero(), type = type ?: CampaignType.UNKNOWN, activeTo = activeTo.orEmpty(), value = value ?: 0.0
)

/**
 * An existing model counts as the current choice, so selected is true. A missing promotionType
 * becomes PERCENT, not UNKNOWN as in the response path.
 */
fun PromotionModel.toAdsPromotion() = AdsPromotion(
    id = this.id,
    type = PromotionCreateType.PROMOTION,
    promotion = Promotion(
        id = this.id,
        code = this.code.orEmpty(),
        activeTo = this.activeTo.orEmpty(),
        isLimitMinimumOrderValue = this.isLimitMinimumOrderValue,
        promotionType = this.promotionType ?: PromotionType.PERCENT,
        minimumUserToApply = this.minimumUserToApply.toDouble(),
        value = this.value,
        minimumOrderValue = this.minimumOrderValue.toDouble()
    ),
    promotionCampaign = PromotionCampaign(),
    selected = true
)

/**
 * The campaign type string is resolved through getCampaignType, and the promotion half stays
 * empty.
 */
fun PromotionCampaignModel.toAdsPromotion() = AdsPromotion(
    id = this.id,
    type = PromotionCreateType.PROMOTION_CAMPAIGN,
    promotion = Promotion(),
    promotionCampaign = PromotionCampaign(
        id = this.id, type = this.type.getCampaignType(), activeTo = this.activeTo, value = this.value
    ),
    selected = true
)
