/*
 * Holds the result of a cash deposit request: status, deposit amount, passcode and timestamps, all
 * nullable.
 */
package lozi.payment.payment_sdk.domain.entities.payments

import lozi.payment.payment_sdk.domain.entities.BaseModel

data class AddCashMoneySuccess(
    val id: Int?,
    val status: StatusRequestAddMoney?,
    val depositAmount: Double?,  // Số tiền nạp
    val passcode: Int?,
    val createdAt: String?,
    val updatedAt: String?
) : BaseModel()
