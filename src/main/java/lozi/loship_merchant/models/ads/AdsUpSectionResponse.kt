/*
 * Carries a section as parsed, with every field nullable, and converts it into a non-null
 * AdsUpSection.
 */
package lozi.loship_merchant.models.ads

import lozi.loship_merchant.models.ads.promotion.AdsPromotion
import lozi.loship_merchant.models.ads.promotion.AdsPromotionResponse
import lozi.loship_merchant.models.ads.promotion.toAdsPromotion
import lozi.loship_merchant.models.quote.QuoteItem

data class AdsUpSectionResponse(
    val itemType: ItemType?,
    val sectionId: Int?,
    val name: String?,
    val dish: DishResponse?,
    val keyword: KeywordResponse?,
    val upTurnRequirement: Int?,
    val announcement: QuoteItem?,
    val promotion: AdsPromotionResponse?
) {
    /**
     * Missing values fall back: type EATERY, id and requirement 0, empty name, fresh QuoteItem and
     * AdsPromotion; dish and keyword go to AdsUpModelKt as given, nulls included.
     */
    fun toAdsUpSection() = AdsUpSection(itemType ?: ItemType.EATERY, sectionId?: 0, name ?: "", AdsUpModelKt.toDish(dish), AdsUpModelKt.toKeyword(keyword), upTurnRequirement ?: 0, announcement ?: QuoteItem(), promotion?.toAdsPromotion() ?: AdsPromotion())
}
