/*
 * Holds an optional note for a hanging order.
 */
package lozi.loship_merchant.models

data class HangingOrder(
        val note: String?
) : BaseModel()
