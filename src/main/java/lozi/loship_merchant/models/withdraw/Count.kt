/*
 * Gson-mapped counts that pair an Order under the key order with an integer like count.
 */
package lozi.loship_merchant.models.withdraw

import com.google.gson.annotations.SerializedName
import lozi.loship_merchant.models.BaseModel

data class Count(
    @SerializedName("order")
    val order: Order,
    @SerializedName("like")
    val like: Int
) : BaseModel()
