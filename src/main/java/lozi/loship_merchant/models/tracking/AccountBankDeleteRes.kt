/*
 * Data class carrying only a message string; equality compares that message.
 */
package lozi.loship_merchant.models.tracking

import lozi.loship_merchant.models.BaseModel

data class AccountBankDeleteRes(
    val message: String
) : BaseModel()
