package lozi.loship_merchant.models.eatery

import lozi.loship_merchant.models.BaseModel

/**
 * Eatery income
 *
 * @property id Eatery ID
 * @property name Eatery name
 */
data class EateryIncome(
    val id: Int = 0,
    val name: String = "",
    val income: Double = 0.0,
    val orderCount: Int = 0,
    val avatar: String = "",
    val username: String = "",
    val slug: String = "",
    val rank: Int = 0
) : BaseModel()
