/*
 * Pairs a source string with an integer eateryId as one value.
 */
package lozi.loship_merchant.models.tracking

import lozi.loship_merchant.models.BaseModel

data class TrackingBuyAdsParam(val source: String, val eateryId: Int) : BaseModel()
