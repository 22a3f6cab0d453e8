/*
 * Two API access kinds, PUBLIC and PRIVATE, with no attached data.
 */
package lozi.loship_merchant.models.redirect;

public enum TypeApi {
    PUBLIC,
    PRIVATE
}
