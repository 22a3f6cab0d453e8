/*
 * Holds the same contract flags as nullable values, with no defaults or base class.
 */
package lozi.loship_merchant.models

data class ContractMerchantResponseModel (
        val isAllowedToPay: Boolean?,
        val isHavingActiveContract: Boolean?,
        val isPaid: Boolean?
)
