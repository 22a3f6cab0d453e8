/*
 * Holds an id and name, both nullable, without extending BaseModel.
 */
package lozi.loship_merchant.models

data class PromotionUnsupportedResponseModel constructor(
        var id: Int?,
        var name: String?)
