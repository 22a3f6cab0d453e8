package lozi.loship_merchant.models.warehouse

/**
 * A cell's position in the warehouse grid: column x and row y.
 */
data class Coordinate(
    val x: Int,
    val y: Int
)
