/*
 * Holds app-wide settings: a minimum withdrawal value and an optional list of shipping
 * administrations.
 */
package lozi.loship_merchant.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import lozi.ship.model.AdministrationModel

data class AppConfigModel(
        val minimumWithdrawValue: Double,
        @Expose
        @SerializedName("shippingAdministrations")
        val administrationModels: List<AdministrationModel>? = null
) : BaseModel()
