/*
 * Immutable transaction record: creation time as text, total and debt amounts, an optional action
 * and an order code.
 */
package lozi.loship_merchant.models.merchant_transactions

import lozi.loship_merchant.models.BaseModel

data class MerchantWalletTransactionsModel(
        val createdAt: String,
        val totalAmount: Double,
        val totalDebtAmount: Double,
        val action: ActionTransactions?,
        val orderCode: String

) : BaseModel()
