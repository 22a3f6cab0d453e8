/*
 * Holds a mutable free-shipping record for an eatery, with nullable ids and time strings but
 * non-null price, fee, count and expiry fields.
 */
package lozi.loship_merchant.models.free_ship

import lozi.loship_merchant.models.BaseModel

data class FreeShipModel(
    var id: Int?,
    var sectionId: Int?,
    var startTime: String?,
    var endTime: String?,
    var price: Double,
    var shippingFeePackageId: Int?,
    var eateryId: Int?,
    var timeInterval: Double?,
    var totalUserFee: Double,
    var orderUsedEateryShippingPackageCount: Int,
    var totalOrderQuantity: Int,
    var totalQuantityOrder: Int,
    var isExpired: Boolean
) : BaseModel() {

    /**
     * Read on each access, so it returns price as it stands after any reassignment.
     */
    val totalPrice: Double
        get() = price

}
