/*
 * Enum with two constants, VIEW_RATING and POST_RATING, and no fields.
 */
package lozi.loship_merchant.models;

public enum RatingType {
   VIEW_RATING,
   POST_RATING
}
