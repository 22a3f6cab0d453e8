/*
 * Nullable history entry; toAdsHistorySection replaces each missing field with a default.
 */
package lozi.loship_merchant.models.ads

data class AdsUpHistorySectionResponse(
    val id: Int?,
    val action: ActionType?,
    val upTurnCountChange: Int?,
    val upTurnCount: Int?,
    val createdAt: String?,
    val usedUpTurn: UsedUpTurnResponse?
)
