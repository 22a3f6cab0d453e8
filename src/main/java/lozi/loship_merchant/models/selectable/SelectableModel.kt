/*
 * Wraps a model with mutable selected and enabled flags; enabled defaults to true.
 */
package lozi.loship_merchant.models.selectable

import lozi.loship_merchant.models.BaseModel

data class SelectableModel<T>(val model: T, var isSelected: Boolean, var isEnable: Boolean) : BaseModel() {
    constructor(model: T, isSelected: Boolean) : this(model, isSelected, true)
}
