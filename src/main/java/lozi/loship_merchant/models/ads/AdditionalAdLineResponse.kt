/*
 * Nullable ad line reply as it arrives; toAdditionalAdLine turns it into an AdditionalAdLine so
 * callers need not check each field for null.
 */
package lozi.loship_merchant.models.ads

import lozi.loship_merchant.models.BaseModel
import unnamed.orZero

data class AdditionalAdLineResponse(
    var registerPackageId: Int?,
    var additionalCategories: List<Int>?,
    var keywords: List<String>?,
    var upTurnCount: Int?,
    var price: Double?,
    var sectionName: String?,
    var itemType: AdsPackageType?,
    var sectionId: Int?
) : BaseModel() {
    /**
     * Ids and up-turn count go through orZero; a null price becomes 0.0, a null name an empty
     * string, null lists new empty lists, and a null itemType EATERY.
     */
    fun toAdditionalAdLine() = AdditionalAdLine(
        registerPackageId = registerPackageId.orZero(),
        additionalCategories = additionalCategories ?: arrayListOf(),
        keywords = keywords ?: arrayListOf(),
        upTurnCount = upTurnCount.orZero(),
        price = price ?: 0.0,
        sectionName = sectionName ?: "",
        itemType = itemType ?: AdsPackageType.EATERY,
        sectionId = sectionId.orZero(),
    )
}
