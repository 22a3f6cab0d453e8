/*
 * Non-null form of an ad line, built by AdditionalAdLineResponse.toAdditionalAdLine, which fills
 * each missing reply field with a default.
 */
package lozi.loship_merchant.models.ads

import lozi.loship_merchant.models.BaseModel

data class AdditionalAdLine(
    val registerPackageId: Int,
    val additionalCategories: List<Int>,
    val keywords: List<String>,
    val upTurnCount: Int,
    val price: Double,
    val sectionName: String,
    val itemType: AdsPackageType,
    val sectionId: Int
) : BaseModel()
