/*
 * Pairs a required device id with a location that is null when omitted.
 */
package lozi.loship_merchant.models.request

import lozi.loship_merchant.models.BaseModel

data class TrackingDataCheckIn(
    val geoLocation: TrackingGeoLocation? = null,
    val deviceId: String
): BaseModel()
