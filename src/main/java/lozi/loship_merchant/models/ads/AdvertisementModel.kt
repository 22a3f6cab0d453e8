/*
 * Represents one advertisement package for an eatery as a mutable data class extending BaseModel.
 * Getters replace null pricing fields with defaults, and getTotalPrice combines them with a
 * booster price that the caller supplies. A status getter reads the payment method and the
 * collected order status, then returns a label and colour through ResourceUtils2. Package kinds
 * are recognised by fixed id values.
 */
package lozi.loship_merchant.models.ads

import lozi.loship_merchant.R
import lozi.loship_merchant.models.BaseModel
import lozi.loship_merchant.models.ads.promotion.AdsPromotion
import lozi.loship_merchant.models.menu.DishModel
import lozi.loship_merchant.models.quote.QuoteItem
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName
import lozi.ship.model.defination.OrderStatus
import unnamed.ResourceUtils2

data class AdvertisementModel(
    var id: Int?,
    var sectionId: Int?,
    var startTime: String?,
    var endTime: String?,
    var price: Double,
    var registerPackageId: Int?,
    var eateryId: Int?,
    var sectionName: String?,
    var timeInterval: Double?,
    var itemType: AdsPackageType?,
    var isAdditionalCategoriesSupported: Boolean?,
    var additionalCategoriesPrice: Double?,
    var supportedCategories: List<Int>?,
    var collectedOrder: CollectedOrder?,
    var paymentMethod: PaymentMethodName?,
    var additionCategoryPurchase: List<Int>?,
    var additionalCategories: List<AdditionalCategoryPackage>?,
    var totalUserFee: Double,
    var isSelected: Boolean = false,
    var dish: DishModel?,
    var isCancellable: Boolean,
    var isReorder: Boolean = false,
    var keywords: Array<String>?,
    var standardKeywordCount: Int?,
    var extraKeywordPrice: Double?,
    var upTurnCount: Int?,
    val createdAt: String?,
    var eateryUsed: Int?,
    var isBuyMoreUp: Boolean = true,
    var additionalAdPackages: List<AdditionalAdLineResponse>?,
    var announcement: QuoteItem? = null,
    var isBuyNewAnnouncement: Boolean = false,
    var promotion: AdsPromotion? = null
) : BaseModel() {

    val extraKeywordCount: Int
        get() {
            // A null count defaults to 3, so only keywords above three are extra, and the result
            // is floored at 0. For example, 5 gives 2, while 1 or null gives 0.
            val result = (standardKeywordCount ?: 3) - 3
            return if (result <= 0) 0 else result
        }

    fun getIdsAdditionCategoryPurchased(): List<Int?> {
        // A null list yields an empty list, but the ids in it may still be null.
        return additionalCategories?.map { it.id }.orEmpty()
    }

    // Unpaid COD orders show as not paid or cancelled; everything else is active
    val statusStyleForAdsUp: Pair<String, Int>
        get() {
            // For COD with a null collectedOrder, the status is neither DONE nor CANCEL, so the
            // result is the not-paid label.
            return if (paymentMethod == PaymentMethodName.COD &&
                collectedOrder?.status != OrderStatus.DONE
            ) {
                if (collectedOrder?.status != OrderStatus.CANCEL) {
                    Pair(
                        ResourceUtils2.getString(R.string.item_ads_not_paid),
                        ResourceUtils2.getColor(R.color.orange_f2)
                    )
                } else {
                    Pair(
                        ResourceUtils2.getString(R.string.item_ads_cancel),
                        ResourceUtils2.getColor(R.color.gray_9b)
                    )
                }
            } else {
                Pair(
                    ResourceUtils2.getString(R.string.item_ads_status_active),
                    ResourceUtils2.getColor(R.color.green_7e)
                )
            }
        }

    /**
     * The JVM name is changed so this method does not share a name with the generated getter of
     * the extraKeywordPrice property. A null price defaults to 1.0.
     */
    @JvmName("getExtraKeywordPrice_2")
    fun getExtraKeywordPrice(): Double {
        return extraKeywordPrice ?: 1.0
    }

    @JvmName("getUpTurnCount_2")
    fun getUpTurnCount(): Int {
        return upTurnCount ?: 0
    }

    val isFeaturedPackage: Boolean
        get() = id == 3

    /**
     * This is true for id 4 and for ADS_UP_ID, which is 5.
     */
    val isNewPackage: Boolean
        get() = id == 4 || id == ADS_UP_ID

    val isPopularPackage: Boolean
        get() = id == 1

    /**
     * Example: price 100, two purchased categories at 20 each, standardKeywordCount 5 with a null
     * keyword price, and a booster of 30 with isBuyMoreUp true give 100 + 40 + 2 + 30 = 172.
     */
    fun getTotalPrice(upTurnBoosterPrice: Double): Double {
        val additionalCategoryPrice =
            (additionCategoryPurchase?.size?.toDouble() ?: 0.0) * (additionalCategoriesPrice ?: 1.0)
        val intelligenceAdPrice = extraKeywordCount * getExtraKeywordPrice()
        // This local shadows the parameter, and the booster counts only when isBuyMoreUp is set.
        val upTurnBoosterPrice = if (isBuyMoreUp) upTurnBoosterPrice else 0.0
        return price + additionalCategoryPrice + intelligenceAdPrice + upTurnBoosterPrice
    }

    companion object {
        const val ADS_UP_ID = 5
    }
}
