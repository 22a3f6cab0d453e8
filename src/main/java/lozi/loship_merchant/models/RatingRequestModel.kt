/*
 * Mutable rating payload tied to an order id; photos may be null.
 */
package lozi.loship_merchant.models

data class RatingRequestModel(
        var content: String,
        var rating: String,
        var photos: List<String>?,
        var orderId: Int)
