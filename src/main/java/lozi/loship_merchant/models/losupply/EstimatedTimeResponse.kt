/*
 * Gson-parsed delivery estimate; the JSON key typeDeliveryOrder lands in shippingStatus.
 */
package lozi.loship_merchant.models.losupply

import com.google.gson.annotations.SerializedName

data class EstimatedTimeResponse(
    @SerializedName("estimatedDeliveryTime")
    val estimatedDeliveryTime: String?,

    @SerializedName("typeDeliveryOrder")
    val shippingStatus: String?
) {
    /**
     * Nulls become empty strings; the third argument is always false.
     */
    fun toEstimatedTimeModel() =
        EstimatedTimeModel(estimatedDeliveryTime.orEmpty(), shippingStatus.orEmpty(), false)

}
