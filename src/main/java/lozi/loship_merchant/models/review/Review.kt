/*
 * Non-null counterpart of ReviewResponse with the same fields, but nested Category, Order and User
 * values instead of the Response types, and BaseModel as its superclass.
 */
package lozi.loship_merchant.models.review

import lozi.loship_merchant.models.BaseModel
import lozi.loship_merchant.models.RecommendStatus

data class Review(
    val id: Int,
    val content: String,
    val rating: RecommendStatus,
    val photos: List<String>,
    val categories: List<Category>,
    val order: Order,
    val createdBy: User,
    val createdAt: String
) : BaseModel()
