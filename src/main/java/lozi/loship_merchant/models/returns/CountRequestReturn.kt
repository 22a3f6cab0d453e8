/*
 * Wraps a single mutable integer count named requestProcessing.
 */
package lozi.loship_merchant.models.returns

import lozi.loship_merchant.models.BaseModel

data class CountRequestReturn(var requestProcessing: Int): BaseModel()
