package lozi.loship_merchant.models.quote

import lozi.loship_merchant.R
import lozi.loship_merchant.models.defination.PromotionType
import lozi.loship_merchant.models.quote.PreviewInfoItem.DishItem
import lozi.loship_merchant.models.quote.PreviewInfoItem.PromotionItem
import unnamed.CurrencyFormatter
import unnamed.NumberUtils
import unnamed.ResourceUtils2

data class PreviewInfoResponse(
    val active: Boolean?,
    val address: Address?,
    val avatar: String?,
    val categories: List<Category?>?,
    val cityId: Int?,
    val closed: Boolean?,
    val commissionValue: Any?,
    val count: Count?,
    val countryCode: String?,
    val createdAt: String?,
    val distance: Int?,
    val districtId: Int?,
    val email: String?,
    val fixedPriceCampaignGroupDishPriceChangeMinimumRange: Int?,
    val freeShippingMilestone: Int?,
    val groupDishes: List<GroupDish?>?,
    val hashGroupDishIds: String?,
    val id: Int?,
    val isCheckedIn: Boolean?,
    val isCommissionPaylaterEnable: Boolean?,
    val isHonored: Boolean?,
    val isLoshipPartner: Boolean?,
    val isNiceDisable: Boolean?,
    val isNiceRaw: Boolean?,
    val isNiceWillExpireAt: Any?,
    val isPaylaterEnable: Boolean?,
    val isSponsored: Boolean?,
    val lat: Double?,
    val lng: Double?,
    val name: String?,
    val operatingStatus: OperatingStatus?,
    val operatingTime: List<OperatingTime?>?,
    val orderCount: Any?,
    val parkingFee: Int?,
    val paylaterValue: Int?,
    val phone: String?,
    val prefixPromotion: Any?,
    val promotedAt: String?,
    val promotionCampaigns: List<PromotionCampaign?>?,
    val promotions: List<Promotion?>?,
    val quote: String?,
    val recommendedEnable: Boolean?,
    val recommendedRatio: String?,
    val shippingServices: Any?,
    val slug: String?,
    val supplyGroupDishes: List<SupplyGroupDish?>?,
    val totalActivePromotion: Any?,
    val username: String?,
    val videoCount: Any?
) {
    data class Address(
            val city: String?,
            val district: String?,
            val full: String?,
            val street: String?
    )

    data class Category(
            val description: String?,
            val id: Int?,
            val imageMobile: String?,
            val slug: String?,
            val value: String?
    )

    data class SupplyGroupDish(
            val id: Int?,
            val name: String?
    )

    data class Count(
            val like: Int?,
            val order: Order?,
            val rating: Int?
    ) {
        data class Order(
                val losupply: Int?,
                val new: Int?
        )
    }

    data class GroupDish(
            val dishes: List<Dish?>?,
            val id: Int?,
            val name: String?
    ) {
        /**
         * Null dishes and a null dish list are dropped, giving an empty list rather than null.
         */
        fun toDishItems(): List<DishItem> {
            return dishes?.mapNotNull { it?.toDishItem() } ?: emptyList()
        }

        data class Dish(
                val active: Boolean?,
                val additionalFee: Int?,
                val createdAt: String?,
                val createdBy: Int?,
                val description: String?,
                val id: Int?,
                val image: String?,
                val name: String?,
                val orderCount: Int?,
                val price: Int?,
                val updatedAt: String?,
                val updatedBy: Int?
        ) {
            /**
             * Description is always empty here. The price is the formatted number, a space, then
             * the currency string.
             */
            fun toDishItem(): DishItem {
                return DishItem(
                        name = name.orEmpty(),
                        imageUrl = image.orEmpty(),
                        price = CurrencyFormatter.formatNumber(NumberUtils.toInt(price)) + " " + ResourceUtils2.getString(R.string.general_currency),
                        description = ""
                )
            }
        }
    }

    data class OperatingStatus(
            val isOpening: Boolean?,
            val isOpening24h: Boolean?,
            val minutesUntilNextStatus: Int?
    )

    data class OperatingTime(
            val finish: String?,
            val start: String?,
            val weekday: String?
    )

    data class Promotion(
            val active: Boolean?,
            val activeFrom: String?,
            val activeTo: String?,
            val clientSupportOnly: Boolean?,
            val code: String?,
            val createdBy: Int?,
            val dailyActiveFrom: Int?,
            val dailyActiveTo: Int?,
            val eateryOnly: Boolean?,
            val id: Int?,
            val isCommissionExcluded: Boolean?,
            val isCommissionFree: Boolean?,
            val isEateryHavingCommissionOnly: Boolean?,
            val isFirstTimeCode: Boolean?,
            val isFirstTimeOrder: Boolean?,
            val isGroupPromotion: Boolean?,
            val isLimitMinimumOrderValue: Boolean?,
            val isMerchantVisible: Boolean?,
            val isNewsfeedVisible: Boolean?,
            val isPublic: Boolean?,
            val isVisibleNewUserOnly: Boolean?,
            val loziStaffOnly: Boolean?,
            val maxActiveTimes: Int?,
            val maxDiscount: Int?,
            val minimumOrderValue: String?,
            val minimumUserToApply: String?,
            val perUserActiveTimes: Int?,
            val perUserDailyActiveTimes: Int?,
            val promotedByEatery: Boolean?,
            val promotionType: PromotionType?,
            val recipientChangeOnly: Boolean?,
            val rewardPhoneNumbers: Any?,
            val serviceName: String?,
            val value: String?
    ) {
        // Positional arguments, so their order must match PromotionItem's constructor. Null
        // numeric strings become 0.0, but a non-numeric string throws NumberFormatException.
        fun toPromotionItem(): PromotionItem {
            return PromotionItem(
                    code.orEmpty(),
                    isLimitMinimumOrderValue ?: false,
                    promotionType,
                    minimumUserToApply?.toDouble() ?: 0.0,
                    value?.toDouble() ?: 0.0,
                    minimumOrderValue?.toDouble() ?: 0.0
            )
        }
    }

    data class PromotionCampaign(
            val activeFrom: String?,
            val activeTo: String?,
            val createdBy: Int?,
            val dailyActiveFrom: Int?,
            val dailyActiveTo: Int?,
            val id: Int?,
            val requireDishQuantity: Int?,
            val status: String?,
            val type: String?,
            val value: Int?
    )

    private val categoryNames: List<String>
        get() {
            val categoryNames = mutableListOf<String>()

            categories?.forEach {
                // Null and blank category values are left out. This getter rebuilds the list on
                // every access.
                if (it?.value.isNullOrBlank().not()) {
                    categoryNames.add(it?.value.orEmpty())
                }
            }

            return categoryNames
        }

    // Status label and its color resource
    private val status: Pair<String, Int>
        get() = when {
            // Order sets priority: permanently closed, then temporarily closed, then not taking
            // orders, then not open yet. Only an explicit false or true matches, so null flags
            // fall through to "opening".
            closed == true ->
                Pair(ResourceUtils2.getString(R.string.permanently_closed), R.color.red_f7)
            active == false ->
                Pair(ResourceUtils2.getString(R.string.temporarily_closed), R.color.orange_f5)
            isCheckedIn == false ->
                Pair(ResourceUtils2.getString(R.string.stop_received_order), R.color.orange_f5)
            operatingStatus?.isOpening == false ->
                Pair(ResourceUtils2.getString(R.string.not_open_yet), R.color.gray_9c)
            else ->
                Pair(ResourceUtils2.getString(R.string.opening), R.color.green_7e)
        }

    // Only the first promotion is shown. If that entry is null the result is null, even when later
    // entries exist.
    private fun toFirstPromotionItems(): PromotionItem? {
        if (promotions.isNullOrEmpty()) {
            return null
        }

        // isNullOrEmpty smart-casts promotions to non-null here, so indexing cannot hit a null
        // list.
        return promotions[0]?.toPromotionItem()
    }

    private fun toGroupDishNames(): List<String> {
        val dishNames = mutableListOf<String>()

        groupDishes?.forEach {
            // Null and blank group names are left out.
            if (it?.name.isNullOrBlank().not()) {
                dishNames.add(it?.name.orEmpty())
            }
        }

        return dishNames
    }

    private fun toHeaderAndDishItems(): List<Pair<String, List<DishItem>>> {
        val headerAndDishItems = mutableListOf<Pair<String, List<DishItem>>>()

        groupDishes?.forEach {
            // Only a null group is skipped. A group with null dishes still adds its header with an
            // empty list, and a blank name gives an "" header. So this list can be longer than
            // toGroupDishNames, which drops blank names.
            val dishItems = it?.toDishItems() ?: return@forEach
            val dishGroupName = it.name.orEmpty()
            headerAndDishItems.add(Pair(dishGroupName, dishItems))
        }

        return headerAndDishItems
    }

    // Only the first campaign's value counts. An empty or null list gives 0 without calling
    // NumberUtils.
    private fun toSimilarPrice(): Int {
        if (promotionCampaigns.isNullOrEmpty()) {
            return 0
        }

        val promotionCampaign = promotionCampaigns[0]?.value
        return NumberUtils.toInt(promotionCampaign)
    }

    // Builds the display model. A null flag, name or count becomes false, "" or 0. ratingPercent
    // turns the ratio string into a whole percent, so "0.855" gives "86". It throws if
    // recommendedRatio is not a number. String.format here uses the default locale.
    fun toPreviewInfoItem(quote: QuotePreview): PreviewInfoItem {
        // Read the getter once: each access runs the when again and fetches both strings again,
        // and this local shadows the property.
        val status = status
        return PreviewInfoItem(
                imageUrl = avatar.orEmpty(),
                isPartner = isLoshipPartner ?: false,
                isPurchasedSupply = supplyGroupDishes.isNullOrEmpty().not(),
                name = name.orEmpty(),
                address = address?.full.orEmpty(),
                categories = categoryNames,
                distance = NumberUtils.toInt(distance),
                status = status.first,
                statusColorRes = status.second,
                isEnableRating = recommendedEnable ?: false,
                ratingPercent = String.format("%.0f", (recommendedRatio?.toDouble() ?: 0.0) * 100f),
                ratingCount = NumberUtils.toInt(count?.rating),
                quoteContent = quote.content,
                quotePhotos = quote.photos,
                freeShippingMilestone = freeShippingMilestone ?: 0,
                isShowPromotion = promotions.isNullOrEmpty().not(),
                similarPrice = toSimilarPrice(),
                promotionContent = "",
                groupNameDishes = toGroupDishNames(),
                promotionItem = toFirstPromotionItems(),
                headerAndDishItems = toHeaderAndDishItems(),
                enableAds = isSponsored ?: false
        )
    }
}
