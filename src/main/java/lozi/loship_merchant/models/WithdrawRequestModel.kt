/*
 * Wraps a single integer id in an immutable data class.
 */
package lozi.loship_merchant.models

data class WithdrawRequestModel(
    val id: Int
) : BaseModel()
