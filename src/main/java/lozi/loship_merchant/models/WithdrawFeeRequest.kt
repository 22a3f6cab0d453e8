/*
 * Pairs a fee with a balance, both Doubles, in an immutable data class.
 */
package lozi.loship_merchant.models

data class WithdrawFeeRequest(
    val fee: Double,
    val balance: Double
) : BaseModel()
