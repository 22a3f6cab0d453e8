/*
 * Additional category option holding an id, a value and a price.
 */
package lozi.loship_merchant.models.ads

import lozi.loship_merchant.models.BaseModel

data class AdditionalCategoryPackage(
    var id: Int,
    var value: String,
    var price: Double
) : BaseModel()
