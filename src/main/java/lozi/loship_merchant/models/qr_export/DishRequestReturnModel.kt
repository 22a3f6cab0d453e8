/*
 * Carries a return order's dish ids and quantity; hashQRCode defaults to null when not supplied.
 */
package lozi.loship_merchant.models.qr_export

import lozi.loship_merchant.models.BaseModel

data class DishRequestReturnModel(
    var returnOrderId: Int,
    var qrcodeDishId: Int,
    var orderLineId: Int,
    var dishQuantity:Int,
    var hashQRCode: String? = null
) : BaseModel()
