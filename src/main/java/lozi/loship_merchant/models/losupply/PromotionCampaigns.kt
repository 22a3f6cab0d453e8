/*
 * One promotion campaign: string date range, integer daily active window, creator id, required
 * dish quantity, status, type and Double value.
 */
package lozi.loship_merchant.models.losupply

import lozi.loship_merchant.models.BaseModel

data class PromotionCampaigns(
    val activeFrom : String,
    val activeTo : String,
    val createdBy : Int,
    val dailyActiveFrom : Int,
    val dailyActiveTo : Int,
    val id : Int,
    val requireDishQuantity : Int,
    val status : String,
    val type : String,
    val value : Double
) : BaseModel()
