/*
 * Payment options whose lower-case constant names are used as-is by Gson.
 */
package lozi.payment.payment_sdk.domain.entities.payments;

public enum  PaymentOptionModel {
    create_card_token,
    card,
    add_token_transaction
}
