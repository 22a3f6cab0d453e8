/*
 * Same fields as ShippingLog, but each one may be null and the card is an OrderReportCardResponse.
 */
package lozi.loship_merchant.models.order_report_card

import lozi.loship_merchant.models.BaseModel

data class ShippingLogResponse(
    val id: Int?,
    val type: ShippingLogAction?,
    val orderReportCard: OrderReportCardResponse?,
    val createdAt: String?
) : BaseModel()
