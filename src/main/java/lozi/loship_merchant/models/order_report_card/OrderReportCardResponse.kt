/*
 * Counterpart of OrderReportCard with every field nullable, holding a ShipperOrderReportResponse
 * instead of ShipperOrderReport.
 */
package lozi.loship_merchant.models.order_report_card

import lozi.loship_merchant.models.BaseModel

data class OrderReportCardResponse(
    val id: Int?,
    val type: OrderReportCardType?,
    val photos: List<String>?,
    val createdAt: String?,
    val shipperOrderReport: ShipperOrderReportResponse?
) : BaseModel()
