/*
 * Ad wallet reply; toUpTurnCount reads a missing up-turn count as zero.
 */
package lozi.loship_merchant.models.ads

data class AdWalletResponse(
    val id: Int?,
    val upTurnCount: Int?,
) {
    fun toUpTurnCount(): Int {
        return upTurnCount ?: 0
    }
}
