/*
 * Pairs an optional name with an optional url, both null by default.
 */
package lozi.loship_merchant.models.ads

import lozi.loship_merchant.models.BaseModel

data class Front(val name: String? = null, val url: String? = null):BaseModel()
