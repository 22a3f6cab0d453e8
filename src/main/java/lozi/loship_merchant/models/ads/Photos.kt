/*
 * Holds optional back and front photos, each null when not given.
 */
package lozi.loship_merchant.models.ads

import lozi.loship_merchant.models.BaseModel

data class Photos(
    val back: Back? = null,
    val front: Front? = null,
) : BaseModel()
