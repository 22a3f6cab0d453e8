/*
 * Same name and URL pair as Image, but either may be null.
 */
package lozi.loship_merchant.models.order_report_card

import lozi.loship_merchant.models.BaseModel

data class ImageResponse(
    val name: String?,
    val url: String?
) : BaseModel()
