/*
 * Holds stock and sold counts for one dish; stock defaults to one.
 */
package lozi.loship_merchant.models

data class DishWallet(
        var id: Int,
        var dishId: Int,
        var stockCount: Int = 1,
        var soldCount: Int
) : BaseModel()
