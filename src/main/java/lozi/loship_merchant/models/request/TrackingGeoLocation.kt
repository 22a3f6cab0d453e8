/*
 * Holds a device's latitude and longitude as two mutable Double values.
 */
package lozi.loship_merchant.models.request

import lozi.loship_merchant.models.BaseModel

data class TrackingGeoLocation(var deviceLat: Double, var deviceLng: Double): BaseModel()
