/*
 * Nullable form of User, used for ReviewResponse's createdBy, where any field may be null.
 */
package lozi.loship_merchant.models.review

data class UserResponse(
    val id: Int?,
    val username: String?,
    val fullName: String?,
    val avatar: String?,
)
