/*
 * Carries the total amount refunded for a partial payment.
 */
package lozi.loship_merchant.models

data class PartialPaymentRefundInfo constructor(val totalRefunded: Double) : BaseModel()
