/*
 * Has the same three contract fields as ContractsModel, but each may be null.
 */
package lozi.loship_merchant.models.contracts_merchant

data class ContractsResponseModel(
    val id : Int?,
    val joinFee : Int?,
    val paidByEateryManagerAt : String?
)
