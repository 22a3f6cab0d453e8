/*
 * Immutable value grouping an industry's id, name, image and dish groups.
 */
package lozi.loship_merchant.models

import lozi.ship.model.menu.GroupDishModel

data class IndustryModel(val id: Int, val name: String, val image:String, val groupDishes: List<GroupDishModel>) : BaseModel() {
}
