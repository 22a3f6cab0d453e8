/*
 * Same shape as ShippingLogResponse, but every field is required and the card is an
 * OrderReportCard.
 */
package lozi.loship_merchant.models.order_report_card

import lozi.loship_merchant.models.BaseModel

data class ShippingLog(
    val id: Int,
    val type: ShippingLogAction,
    val orderReportCard: OrderReportCard,
    val createdAt: String
) : BaseModel()
