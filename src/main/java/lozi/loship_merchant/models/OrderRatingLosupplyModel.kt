/*
 * Holds a slim order summary attached to a rating, and can be built from an order detail.
 */
package lozi.loship_merchant.models

data class OrderRatingLosupplyModel(val id: Int,
                                    val code: String,
                                    val createdAt: String,
                                    val createdBy: Int,
                                    val lines: List<LineModel>?) {

    /**
     * Keeps only the creator's id, not the full creator object.
     */
    constructor(orderModel: OrderDetailModel) : this(orderModel.id, orderModel.code, orderModel.createdAt,
            orderModel.createdBy.id, orderModel.lines)
}
