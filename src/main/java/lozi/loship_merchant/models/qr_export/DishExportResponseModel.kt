/*
 * Holds the linked ids of an order line, a dish and a QR-code dish.
 */
package lozi.loship_merchant.models.qr_export

import lozi.loship_merchant.models.BaseModel

data class DishExportResponseModel(
    var id: Int,
    var orderLineId: Int,
    var dishId: Int,
    var qrcodeDishId: Int
) : BaseModel()
