/*
 * Holds a merchant's contract payment state; every flag defaults to false.
 */
package lozi.loship_merchant.models

data class ContractMerchantModel(
    val isAllowedToPay: Boolean = false,
    val isHavingActiveContract: Boolean = false,
    val isPaid: Boolean = false
) : BaseModel()
