/*
 * Holds one mutable Boolean flag, isNotPushNoti, in a data class.
 */
package lozi.loship_merchant.models

data class WithdrawWithoutNoti(
    var isNotPushNoti: Boolean
) : BaseModel()
