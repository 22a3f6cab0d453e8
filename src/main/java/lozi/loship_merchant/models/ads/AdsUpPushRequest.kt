/*
 * Carries a required section id and optional item ids, each null unless set.
 */
package lozi.loship_merchant.models.ads

data class AdsUpPushRequest(
    val sectionId: Int,
    val dishId: Int? = null,
    val keywordId: Int? = null,
    val announcementId: Int? = null,
    val promotionId: Int? = null,
    val promotionCampaignId: Int? = null
)
