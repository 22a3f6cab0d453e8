/*
 * Data for an ad preview: eatery name, address and image, plus promo and ads flags.
 */
package lozi.loship_merchant.models.ads

import lozi.loship_merchant.models.BaseModel

data class AdsPreviewModel(
    var eateryName: String,
    var eateryAddress: String,
    var isShowPromo: Boolean,
    var isShowAds: Boolean,
    var imageUrl: String
) : BaseModel()
