/*
 * Carries two optional, mutable payment payloads that default to null, so a caller sets only the
 * one it needs.
 */
package lozi.loship_merchant.models.contracts_merchant

import lozi.loship_merchant.models.order.CreateOrderPaymentData
import lozi.payment.payment_sdk.domain.entities.payments.MomoPaymentRequest

data class ContractsOrderParam(
    var paymentLoshipContract: CreateOrderPaymentData? = null,
    var momoPaymentApp: MomoPaymentRequest? = null
)
