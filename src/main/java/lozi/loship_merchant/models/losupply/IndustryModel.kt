/*
 * An industry with id, name, image and its dish groups; no field is nullable.
 */
package lozi.loship_merchant.models.losupply

import lozi.loship_merchant.models.BaseModel
import lozi.loship_merchant.models.menu.GroupDishModel

data class IndustryModel(
    val id: Int,
    val name: String,
    val image: String,
    val groupDishes: List<GroupDishModel>
) : BaseModel()
