/*
 * A group dish reduced to just its id and its name.
 */
package lozi.loship_merchant.models.promotion

import lozi.loship_merchant.models.BaseModel

data class SimpleGroupDishModel(
    val id: Int,
    val name: String
): BaseModel()
