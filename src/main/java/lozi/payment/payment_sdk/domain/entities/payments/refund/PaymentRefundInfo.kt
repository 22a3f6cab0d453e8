package lozi.payment.payment_sdk.domain.entities.payments.refund

import lozi.payment.payment_sdk.domain.entities.BaseModel

data class PaymentRefundInfo(

    val refundTransId: String?,

    /**
     * time to detail payment refund
     */
    val createdAt: String?,

    /**
     * detail message
     */
    val message: String?,


    /**
     * Mã lỗi
     */
    val errorCode: Int?,

    val paymentFee: Int?, // phí giao dịch
    val status: PaymentStatus?
) : BaseModel()
