/*
 * Holds the text sections of a printed bill as separate optional strings: header, order lines with
 * a separate kitchen variant, promotion, note, commission and its VAT, and totals.
 */
package lozi.loship_merchant.models.print

import lozi.loship_merchant.models.BaseModel

data class PrintBillModel(
    val bill: String?,
    val commission: String?,
    val commissionVat: String?,
    val custom: String?,
    val header: String?,
    val note: String?,
    val orderLine: String?,
    val orderLineKitchen: String?,
    val promotion: String?,
    val total: String?,
    val totalTerm: String?): BaseModel()
