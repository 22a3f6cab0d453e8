/*
 * One shipper report with its type, Image list and creation time; nothing has a default.
 */
package lozi.loship_merchant.models.order_report_card

import lozi.loship_merchant.models.BaseModel

data class ShipperOrderReport(
    val id: Int,
    val type: ShipperOrderReportType,
    val images: List<Image>,
    val createdAt: String
) : BaseModel()
