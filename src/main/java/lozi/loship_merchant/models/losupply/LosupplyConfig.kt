/*
 * Defaults: VAT off, tax percent zero, sample-dish order-line limit zero.
 */
package lozi.loship_merchant.models.losupply

import lozi.loship_merchant.models.BaseModel

data class LosupplyConfig(
    val isEnableLosupplyVAT: Boolean = false,
    val orderTaxValuePercent: Int = 0,
    val losupplySampleDishMaxTotalOrderLine: Int = 0
) : BaseModel()
