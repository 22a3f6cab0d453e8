/*
 * Holds the data for one eatery preview and turns it into items for a list adapter and for a
 * search preview. Each toXxxRecycleItem method builds one section from the stored fields, and
 * several put a caller-supplied SpacingAdapter in front of their content. Dish groups become a
 * flat run of one header followed by that group's dishes. The search preview puts the real eatery
 * first, followed by copies of one placeholder entry.
 */
package lozi.loship_merchant.models.quote

import lozi.loship_merchant.R
import lozi.loship_merchant.models.BaseModel
import lozi.loship_merchant.models.defination.PromotionType
import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel
import unnamed.AddressItem
import unnamed.DishRecycleItem
import unnamed.EateryInfoItem
import unnamed.AdapterItem
import unnamed.FreeShipPromotionItem
import unnamed.PartnerQuoteItem
import unnamed.PromotionItemBinder
import unnamed.QuoteHeaderItem
import unnamed.QuoteOrderGroupDelegate
import unnamed.ResourceUtils2
import unnamed.SamePricePromotionItem
import unnamed.SpacingAdapter
import unnamed.TabGroupAdapter
import unnamed.TextFormatUtils
import unnamed.TopImageItem

/**
 * As a data class, equals, hashCode and copy use all constructor properties. Because similarPrice
 * and promotionItem are var, assigning them after construction changes equality and hashing.
 */
data class PreviewInfoItem(
    val imageUrl: String,
    val isPartner: Boolean,
    val isPurchasedSupply: Boolean,
    val name: String,
    val address: String,
    val categories: List<String>,
    val distance: Int,
    val status: String,
    val statusColorRes: Int,
    val isEnableRating: Boolean,
    val ratingPercent: String,
    val ratingCount: Int,
    val quoteContent: String,
    val quotePhotos: List<PhotoInfoModel>,
    val freeShippingMilestone: Int,
    val isShowPromotion: Boolean,
    var similarPrice: Int,
    val promotionContent: String,
    val groupNameDishes: List<String>,
    var promotionItem: PromotionItem?,
    val headerAndDishItems: List<Pair<String, List<DishItem>>>,
    val enableAds: Boolean
) : BaseModel() {

    fun toAddressRecycleItem() = AddressItem(address)

    /**
     * Builds from the promotion argument, not from the promotionItem field.
     */
    fun toCodePromotionRecycleItem(spacing: SpacingAdapter, promotion: PromotionItem, isShowEasyOrder: Boolean): List<AdapterItem<*>> {
        val result = arrayListOf<AdapterItem<*>>()
        result.add(spacing)
        result.add(PromotionItemBinder(promotion, isShowEasyOrder))
        return result
    }

    fun toDishGroupRecycleItem() = TabGroupAdapter(groupNameDishes)

    fun toEateryInfoRecycleItem(): EateryInfoItem {
        return EateryInfoItem(name, categories, distance, status, statusColorRes, isEnableRating, ratingPercent, ratingCount, quoteContent, quotePhotos)
    }

    fun toFreeShipPromotionRecycleItem(spacing: SpacingAdapter): List<AdapterItem<*>> {
        val result = arrayListOf<AdapterItem<*>>()
        result.add(spacing)
        result.add(FreeShipPromotionItem(freeShippingMilestone))
        return result
    }

    fun toHeaderAndDishItemsRecycleItem(): List<AdapterItem<*>> {
        val items: ArrayList<AdapterItem<*>> = arrayListOf()
        // Groups with no dishes are dropped, header included. For example, [("A", []), ("B", [d1,
        // d2])] gives [header B, d1, d2].
        headerAndDishItems
            .filter { it.second.isNotEmpty() }
            .forEach { pair ->
                items.add(QuoteHeaderItem(pair.first))
                // Dishes follow their own header in the group's original order.
                items.addAll(pair.second.toDishItemRecycleItems())
            }
        return items
    }

    fun toOrderGroupRecycleItem(spacing: SpacingAdapter): List<AdapterItem<*>> {
        val items: ArrayList<AdapterItem<*>> = arrayListOf()
        // The same spacing instance is added both before and after the order-group item.
        items.add(spacing)
        items.add(QuoteOrderGroupDelegate())
        items.add(spacing)
        return items
    }

    fun toPartnerRecycleItem() = PartnerQuoteItem(isPartner, isPurchasedSupply)

    // The real eatery comes first, followed by three placeholder entries
    fun toPreviewSearchItems(): List<PreviewSearchItem> {
        val placeHolderName = ResourceUtils2.getString(R.string.preview_search_place_holder_name)
        // Every placeholder shows the formatted value of 1500, whatever the real eatery's distance
        // is.
        val placeHolderDistance = TextFormatUtils.formatDistance(1500)
        // The placeholder has empty strings, false flags and a free-ship milestone of 0, so only
        // its name and distance carry content.
        val placeHolderItem = PreviewSearchItem(
            address = "",
            imageUrl = "",
            name = placeHolderName,
            enableAds = false,
            distance = placeHolderDistance,
            enableRating = false,
            ratingPercent = "",
            isConsiderate = false,
            isShowPromotion = false,
            freeShipPromotion = 0,
            isPartner = false,
            quoteContent = ""
        )
        val result = mutableListOf<PreviewSearchItem>()
        // Unlike the placeholders, the real entry takes isConsiderate from isPurchasedSupply and
        // formats its own distance.
        result.add(PreviewSearchItem(
            address = address,
            imageUrl = imageUrl,
            name = name,
            enableAds = enableAds,
            distance = TextFormatUtils.formatDistance(distance),
            enableRating = isEnableRating,
            ratingPercent = ratingPercent,
            isConsiderate = isPurchasedSupply,
            isShowPromotion = isShowPromotion,
            freeShipPromotion = freeShippingMilestone,
            isPartner = isPartner,
            quoteContent = quoteContent
        ))
        // One placeholder instance is added three times, so the result always has four entries.
        result.add(placeHolderItem)
        result.add(placeHolderItem)
        result.add(placeHolderItem)
        return result
    }

    fun toSamePricePromotionRecycleItem(spacing: SpacingAdapter, isShowEasyOrder: Boolean): List<AdapterItem<*>> {
        val result = arrayListOf<AdapterItem<*>>()
        result.add(spacing)
        // similarPrice is a var and is read at call time, so the item reflects the latest
        // assignment.
        result.add(SamePricePromotionItem(similarPrice, isShowEasyOrder))
        return result
    }

    fun toTopImageRecycleItem() = TopImageItem(imageUrl)

    /**
     * Maps each dish in order, one to one. An empty list gives an empty result.
     */
    private fun List<DishItem>.toDishItemRecycleItems(): List<DishRecycleItem> {
        val dishItems = arrayListOf<DishRecycleItem>()
        forEach { item ->
            dishItems.add(item.toDishItemRecycleItem())
        }
        return dishItems
    }

    data class DishItem(
        val name: String,
        val imageUrl: String,
        val price: String,
        val description: String
    ) {
        fun toDishItemRecycleItem() = DishRecycleItem(name, imageUrl, price, description)
    }

    /**
     * With no arguments, this gives an empty code, PERCENT type, value 100.0, minimum user count
     * 0.0, minimum order 70000.0 and the minimum-order limit switched on.
     */
    data class PromotionItem(
        val code: String = "",
        val isLimitMinimumOrderValue: Boolean = true,
        val promotionType: PromotionType? = PromotionType.PERCENT,
        val minimumUserToApply: Double = 0.0,
        val value: Double = 100.0,
        val minimumOrderValue: Double = 70000.0
    ) : BaseModel()

}
