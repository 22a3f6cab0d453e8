/*
 * Has CouponModel's fields, all nullable, plus an eatery, and only id is a var that can be
 * reassigned.
 */
package lozi.loship_merchant.models.coupon

import lozi.loship_merchant.models.EateryModel

data class CouponResponse(
    var id: Int?,
    val type: CouponType?,
    val name: String?,
    val description: String?,
    val amount: Int?,
    val discount: Int?,
    val image: String?,
    val activeTo: String?,
    val eatery: EateryModel?
)
