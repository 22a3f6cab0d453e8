package lozi.loship_merchant.models.review

/**
 * Every field may be null; nested parts use the Response types, but rating shares Review's Rating
 * type.
 */
data class ReviewResponse(
    val id: Int?,
    val content: String?,
    val rating: Rating?,
    val photos: List<String>?,
    val categories: List<CategoryResponse>?,
    val order: OrderResponse?,
    val createdBy: UserResponse?,
    val createdAt: String?

)
