/*
 * Holds one delivery vehicle's id, type, brand, model, colour and plate.
 */
package lozi.loship_merchant.models.ads

import lozi.loship_merchant.models.BaseModel

/**
 * All six properties are optional and default to null.
 */
data class ShippingVehicle(
    val brand: String? = null,
    val color: String? = null,
    val id: Int? = null,
    val model: String? = null,
    val numberPlate: String? = null,
    val type: String? = null
) : BaseModel()
