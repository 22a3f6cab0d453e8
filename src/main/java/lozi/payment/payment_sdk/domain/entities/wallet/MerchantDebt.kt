/*
 * Wraps one non-null balance; WalletModel holds it as optional debt.
 */
package lozi.payment.payment_sdk.domain.entities.wallet

data class MerchantDebt(
    val balance: Double
)
