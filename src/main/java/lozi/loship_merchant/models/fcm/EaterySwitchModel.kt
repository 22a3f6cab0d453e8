/*
 * Carries only the integer identifier of an eatery, nothing else.
 */
package lozi.loship_merchant.models.fcm

import lozi.loship_merchant.models.BaseModel

data class EaterySwitchModel(val eateryId: Int) : BaseModel()
