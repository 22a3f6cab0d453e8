/*
 * Same fields as Event, but both are nullable and need null checks before use.
 */
package lozi.loship_merchant.models.notification

import lozi.loship_merchant.models.BaseModel

data class EventResponse (
    val id: Int?,
    val image: String?
) : BaseModel()
