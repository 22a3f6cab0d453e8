/*
 * Has the same fields as EateryIncome, but every one is nullable with no default, and it does not
 * extend BaseModel.
 */
package lozi.loship_merchant.models.eatery

data class EateryIncomeResponse(
    val id:Int?,
    val name:String?,
    val income:Double?,
    val orderCount:Int?,
    val avatar:String?,
    val username:String?,
    val slug:String?,
    val rank:Int?,
)
