/*
 * Models one section a merchant can push up, tagged by ItemType, and turns it into a list row, a
 * push request and display strings. Each conversion switches on itemType and reads only the field
 * that type uses, such as dish for DISH. loadingType is the only mutable field and starts as DONE.
 */
package lozi.loship_merchant.models.ads

import lozi.loship_merchant.R
import lozi.loship_merchant.models.ads.promotion.AdsPromotion
import lozi.loship_merchant.models.promotion.PromotionCreateType
import lozi.loship_merchant.models.quote.QuoteItem
import unnamed.AdsUpActionRecycleItem
import unnamed.ResourceUtils2

data class AdsUpSection(
    val itemType: ItemType,
    val sectionId: Int,
    val name: String,
    val dish: Dish,
    val keyword: Keyword,
    val upTurnRequirement: Int,
    val announcement: QuoteItem,
    val promotion: AdsPromotion,
    var loadingType: LoadingType = LoadingType.DONE
) {
    /**
     * Passes this same instance to the row with its rank and both callbacks, so later loadingType
     * changes are seen there.
     */
    fun toAdsUpActionRecycleItem(rank: Int, onClickListener: (AdsUpSection) -> Unit, onSeeDetail: (QuoteItem) -> Unit): AdsUpActionRecycleItem {
        return AdsUpActionRecycleItem(this, rank, onClickListener, onSeeDetail)
    }

    fun toAdsUpPushRequest(): AdsUpPushRequest {
        // Exactly one target id is set, chosen by itemType; a KEYWORD section with keyword id 7
        // gives sectionId, null, 7, null, null, null.
        return when(itemType) {
            ItemType.EATERY -> {
                AdsUpPushRequest(sectionId, null, null, null,null,null)
            }
            ItemType.DISH -> {
                AdsUpPushRequest(sectionId, dish.id, null, null,null,null)
            }
            ItemType.KEYWORD -> {
                AdsUpPushRequest(sectionId, null, keyword.id, null,null,null)
            }
            ItemType.ANNOUNCEMENT -> {
                AdsUpPushRequest(sectionId, null, null, announcement.id,null,null)
            }
            ItemType.PROMOTED_EATERY -> {
                // A PROMOTION type sends the promotion id in the fifth slot; any other type sends
                // the campaign id in the sixth.
                if (promotion.type == PromotionCreateType.PROMOTION) AdsUpPushRequest(sectionId, null, null, null,promotion.promotion.id,null)
                else AdsUpPushRequest(sectionId, null, null, null,null,promotion.promotionCampaign.id)
            }
        }
    }

    /**
     * Only DISH fills two arguments, the dish name and then the section name.
     */
    fun toDescription(): String {
        return when(itemType) {
            ItemType.EATERY -> ResourceUtils2.getFormattedString(R.string.up_category_completed_description, name)
            ItemType.DISH -> ResourceUtils2.getFormattedString(R.string.up_dish_completed_description, dish.name, name)
            ItemType.KEYWORD -> ResourceUtils2.getFormattedString(R.string.up_keyword_completed_description, keyword.value)
            ItemType.ANNOUNCEMENT -> ResourceUtils2.getFormattedString(R.string.up_announcement_completed_description, name)
            ItemType.PROMOTED_EATERY-> ResourceUtils2.getFormattedString(R.string.up_promotion_completed_description, name)
        }
    }

    /**
     * Formats the dish name for DISH, the keyword value for KEYWORD, otherwise the section name.
     */
    fun toRecycleItemTitle(): String {
        return when(itemType) {
            ItemType.EATERY -> ResourceUtils2.getFormattedString(R.string.up_category_eatery, name)
            ItemType.DISH -> ResourceUtils2.getFormattedString(R.string.up_category_dish, dish.name)
            ItemType.KEYWORD -> ResourceUtils2.getFormattedString(R.string.up_category_keyword, keyword.value)
            ItemType.ANNOUNCEMENT -> ResourceUtils2.getFormattedString(R.string.up_category_announcement, name)
            ItemType.PROMOTED_EATERY -> ResourceUtils2.getFormattedString(R.string.up_category_promotion, name)
        }
    }

    /**
     * Identical for every item type.
     */
    fun toTitle(): String {
        return ResourceUtils2.getString(R.string.up_completed_title)
    }
}
