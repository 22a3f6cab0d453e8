/*
 * Carries a keyword whose id and value may both be null, unlike Keyword.
 */
package lozi.loship_merchant.models.ads

data class KeywordResponse(
    val id: Int?,
    val value: String?
)
