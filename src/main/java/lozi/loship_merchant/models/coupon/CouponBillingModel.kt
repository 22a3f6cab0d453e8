/*
 * Links a coupon to an optional promotion, and every field has a default.
 */
package lozi.loship_merchant.models.coupon

import lozi.loship_merchant.models.PromotionModel

data class CouponBillingModel(
    val id : Int = 0,
    val coupon: CouponModel = CouponModel(),
    val promotion: PromotionModel? = null,
    val createdAt: String = ""
)
