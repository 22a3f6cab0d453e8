/*
 * Groups a fee with two untyped payloads, so either Any field accepts any object.
 */
package lozi.loship_merchant.models.ads

import lozi.loship_merchant.models.BaseModel

data class MomoRequestParam(
    val adsWillBeBuy: Any,
    val fee: Double,
    val orderParam: Any
) : BaseModel()
