/*
 * Holds a contract's id, join fee and paid-at text, all required.
 */
package lozi.loship_merchant.models.contracts_merchant

import lozi.loship_merchant.models.BaseModel

data class ContractsModel(
    val id : Int,
    val joinFee: Int,
    val paidByEateryManagerAt : String
): BaseModel()
