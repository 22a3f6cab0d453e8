/*
 * One report card; all fields but shipperOrderReport default, to UNKNOWN type and empty photos and
 * date.
 */
package lozi.loship_merchant.models.order_report_card

import lozi.loship_merchant.models.BaseModel

data class OrderReportCard(
    val id: Int = 0,
    val type: OrderReportCardType = OrderReportCardType.UNKNOWN,
    val photos: List<String> = listOf(),
    val createdAt: String = "",
    val shipperOrderReport: ShipperOrderReport
) : BaseModel()
