/*
 * Two modes, LIST and CARD, with no attached values.
 */
package lozi.loship_merchant.models.promotion;

public enum ModeType {
    LIST,
    CARD
}
