/*
 * Holds a keyword with a required numeric id and its text value.
 */
package lozi.loship_merchant.models.ads

data class Keyword(
    val id: Int,
    val value: String
)
