/*
 * Request body for an ad line: registerPackageId is required, while categories, dish and keywords
 * stay null unless set.
 */
package lozi.loship_merchant.models.ads

import lozi.loship_merchant.models.BaseModel

data class AdditionalAdLineRequest(
    var registerPackageId: Int,
    var additionalCategories: List<Int>? = null,
    var dishId: Int? = null,
    var keywords: List<String>? = null
) : BaseModel()
