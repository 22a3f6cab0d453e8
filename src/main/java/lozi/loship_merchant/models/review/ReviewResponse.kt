package lozi.loship_merchant.models.review

import lozi.loship_merchant.models.RecommendStatus

/**
 * Every field may be null; nested parts use the Response types, but rating shares Review's
 * RecommendStatus type.
 */
data class ReviewResponse(
    val id: Int?,
    val content: String?,
    val rating: RecommendStatus?,
    val photos: List<String>?,
    val categories: List<CategoryResponse>?,
    val order: OrderResponse?,
    val createdBy: UserResponse?,
    val createdAt: String?

)
