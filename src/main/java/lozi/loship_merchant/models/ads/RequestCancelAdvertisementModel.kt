/*
 * Carries a mutable cancel note id that defaults to 5 when omitted.
 */
package lozi.loship_merchant.models.ads

import lozi.loship_merchant.models.BaseModel

data class RequestCancelAdvertisementModel(
    var cancelNoteId: Int = 5,
) : BaseModel()
