/*
 * The nullable counterpart of CouponBillingModel, holding a CouponResponse, where only id can be
 * reassigned.
 */
package lozi.loship_merchant.models.coupon

import lozi.loship_merchant.models.PromotionModel

data class CouponBillingResponse(
    var id: Int?,
    val coupon: CouponResponse?,
    val promotion: PromotionModel?,
    val createdAt: String?
)
