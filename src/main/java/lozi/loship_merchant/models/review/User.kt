/*
 * Holds the review author's id, username, full name and avatar, each defaulting to zero or empty.
 */
package lozi.loship_merchant.models.review

data class User(
    val id: Int = 0,
    val username: String = "",
    val fullName: String = "",
    val avatar: String = "",
)
