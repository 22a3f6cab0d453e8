/*
 * Holds a reviewed order's code, which defaults to an empty string.
 */
package lozi.loship_merchant.models.review

data class Order(
    val code: String = "",
)
