/*
 * Lists five states as plain names, with no fields or behavior.
 */
package lozi.loship_merchant.models.eatery;

public enum Status {
    DONT_HAVE_ANY_MERCHANT,
    MERCHANT_IS_VALIDATED,
    MERCHANT_IS_VALIDATED_NEED_SWITCH,
    INVALID,
    ORDER_NOT_MADE_BY_ME
}
