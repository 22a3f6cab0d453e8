/*
 * Describes one collected order as a data class on BaseModel; every field is nullable and defaults
 * to null, so an instance can be built from any subset of values.
 */
package lozi.loship_merchant.models.ads

import lozi.loship_merchant.models.BaseModel
import lozi.ship.model.defination.OrderStatus

data class CollectedOrder(
        val canReportShipper: Boolean? = null,
        val code: String? = null,
        val doneAt: String? = null,
        val id: Int? = null,
        val isCancellable: Boolean? = null,
        val paymentMethod: String? = null,
        val paymentStatus: String? = null,
        val shipper: ShipperModel? = null,
        val shippingVehicle: ShippingVehicle?= null,
        val status: OrderStatus? = null,
        val cancelNote:String ?=null
) : BaseModel()
