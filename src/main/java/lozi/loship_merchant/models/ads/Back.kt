/*
 * Holds an optional name and url, both null by default.
 */
package lozi.loship_merchant.models.ads

import lozi.loship_merchant.models.BaseModel

data class Back(
    val name: String? = null,
    val url: String? = null
) : BaseModel()
