package lozi.loship_merchant.models.ads

/**
 * The dish an UP turn was used on: its id and name, both always set.
 */
data class Dish(
    val id: Int,
    val name: String
)
