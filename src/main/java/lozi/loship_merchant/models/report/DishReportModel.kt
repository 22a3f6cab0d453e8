/*
 * Holds one dish's identity, price and image with its order count and revenue.
 */
package lozi.loship_merchant.models.report

import lozi.loship_merchant.models.BaseModel

data class DishReportModel (
    var id: Int,
    var name: String,
    var price: Double,
    var image: String,
    var orderCount: Int,
    var revenue: Double
): BaseModel()
