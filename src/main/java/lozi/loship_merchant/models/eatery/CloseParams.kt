/*
 * Wraps one required closed flag in a BaseModel data class.
 */
package lozi.loship_merchant.models.eatery

import lozi.loship_merchant.models.BaseModel

data class CloseParams(val closed: Boolean) : BaseModel()
