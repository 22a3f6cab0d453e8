/*
 * Coupon kinds Gson reads from JSON; toCouponModel substitutes Unknown for a null type.
 */
package lozi.loship_merchant.models.coupon;

import com.google.gson.annotations.SerializedName;

public enum CouponType {
	@SerializedName("loship_promotion") LoshipPromotion,
	@SerializedName("merchant_promotion") MerchantPromotion,
	@SerializedName("unknown") Unknown
}
