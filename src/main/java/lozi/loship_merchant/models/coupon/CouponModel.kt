/*
 * Describes a coupon, where each field not passed becomes zero, empty text or CouponType.Unknown.
 */
package lozi.loship_merchant.models.coupon

data class CouponModel(
    val id : Int = 0,
    val type: CouponType = CouponType.Unknown,
    val name: String = "",
    val description: String = "",
    val amount:Int = 0,
    val discount: Int = 0,
    val image: String = "",
    val activeTo: String = ""
)
