/*
 * Dish group id and new-product flag, either of which may be null.
 */
package lozi.loship_merchant.models.losupply

data class GroupDishInfoResponse(
    val id: Int?,
    val isHaveNewProduct: Boolean?,
)
