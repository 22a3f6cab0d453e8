/*
 * A named image with its URL, both required and read-only.
 */
package lozi.loship_merchant.models.order_report_card

import lozi.loship_merchant.models.BaseModel

data class Image(
    val name: String,
    val url: String
) : BaseModel()
