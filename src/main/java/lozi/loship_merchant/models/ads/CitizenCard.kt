/*
 * Groups a card's number, issue city id, issue date, address and photos, all optional.
 */
package lozi.loship_merchant.models.ads

import lozi.loship_merchant.models.BaseModel

data class CitizenCard(
    val fullAddress: String? = null,
    val issueCityId: Int? = null,
    val issueDate: String? = null,
    val number: String? = null,
    val photos: Photos? = null
) : BaseModel()
