/*
 * Request body for a quote's content, with photos null unless given.
 */
package lozi.loship_merchant.models.quote

data class QuoteRequest(
        val content: String,
        val photos: List<String>? = null
)
