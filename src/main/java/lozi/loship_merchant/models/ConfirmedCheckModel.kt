/*
 * Tracks a checked flag and whether it was modified; both start false.
 */
package lozi.loship_merchant.models

data class ConfirmedCheckModel(
        var isChecked: Boolean = false,
        var isModified: Boolean = false
) : BaseModel()
