/*
 * Pairs a dish id with its name; either may be null.
 */
package lozi.loship_merchant.models.ads

data class DishResponse(val id: Int?, val name: String?)
