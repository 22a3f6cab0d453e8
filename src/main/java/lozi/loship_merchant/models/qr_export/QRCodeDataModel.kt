/*
 * Pairs a numeric id with an optional QR hash, null when absent.
 */
package lozi.loship_merchant.models.qr_export

import lozi.loship_merchant.models.BaseModel

data class QRCodeDataModel(
    val id:Int,
    val hashQrCode: String? = null
) : BaseModel()
