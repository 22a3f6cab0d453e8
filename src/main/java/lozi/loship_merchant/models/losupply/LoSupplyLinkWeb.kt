/*
 * Wraps a single, possibly null, losupplyWeb link string.
 */
package lozi.loship_merchant.models.losupply

data class LoSupplyLinkWeb(
    val losupplyWeb: String?
)
