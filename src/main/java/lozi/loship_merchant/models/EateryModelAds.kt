package lozi.loship_merchant.models

import lozi.loship_merchant.models.eatery.CategoryModel

/**
 * An eatery as the ads calls read it: the categories its keyword ads can be bought for.
 */
data class EateryModelAds(var categories: List<CategoryModel> = arrayListOf()) : BaseModel()
