/*
 * Describes a shipper's report on an order: its type, attached images and creation time, with
 * every field nullable.
 */
package lozi.loship_merchant.models.order_report_card

import lozi.loship_merchant.models.BaseModel

data class ShipperOrderReportResponse(
    val id: Int?,
    val type: ShipperOrderReportType?,
    val images: List<ImageResponse>?,
    val createdAt: String?
) : BaseModel()
