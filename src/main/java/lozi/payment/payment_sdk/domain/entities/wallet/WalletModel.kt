package lozi.payment.payment_sdk.domain.entities.wallet

import lozi.payment.payment_sdk.domain.entities.BaseModel

/**
 * Pairs a non-null wallet balance with an optional MerchantDebt.
 */
data class WalletModel(


    val balance: Double,
    val losupplyDebt: MerchantDebt?
) : BaseModel()
