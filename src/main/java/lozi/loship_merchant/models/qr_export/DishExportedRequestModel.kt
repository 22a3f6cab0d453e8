/*
 * Carries one dish's ids and quantity; hashQrCode may be left out and then stays null.
 */
package lozi.loship_merchant.models.qr_export

import lozi.loship_merchant.models.BaseModel

data class DishExportedRequestModel(
    var dishId: Int,
    var qrcodeDishId: Int,
    var orderLineId: Int,
    var dishQuantity:Int,
    var hashQrCode: String? = null
) : BaseModel()
