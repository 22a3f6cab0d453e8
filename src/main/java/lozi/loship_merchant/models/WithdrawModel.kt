/*
 * Immutable record of id, balance, nullable createdAt and status; id defaults to 0 and status to
 * null.
 */
package lozi.loship_merchant.models

data class WithdrawModel(
    val id: Int = 0,
    val balance: Double,
    val createdAt: String?,
    val status: WithdrawStatus? = null
) : BaseModel()
