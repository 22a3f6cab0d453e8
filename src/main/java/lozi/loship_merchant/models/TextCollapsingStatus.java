/*
 * Enum with two constants, EXPANDING and COLLAPSING, and no fields or methods.
 */
package lozi.loship_merchant.models;

public enum TextCollapsingStatus {
   EXPANDING,
   COLLAPSING
}
