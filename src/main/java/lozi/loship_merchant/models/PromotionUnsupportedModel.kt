/*
 * Names a promotion by id, with both fields required and mutable.
 */
package lozi.loship_merchant.models

data class PromotionUnsupportedModel constructor(
        var id: Int,
        var name: String) : BaseModel()
