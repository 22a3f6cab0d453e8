/*
 * Holds a single Double balance in an immutable data class.
 */
package lozi.loship_merchant.models

data class WalletModel(
    val balance: Double
) : BaseModel()
