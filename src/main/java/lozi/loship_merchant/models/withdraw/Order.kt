/*
 * Holds two integer counts that Gson reads from the JSON keys new and losupply.
 */
package lozi.loship_merchant.models.withdraw

import com.google.gson.annotations.SerializedName
import lozi.loship_merchant.models.BaseModel

data class Order (@SerializedName("new") val new: Int,
                  @SerializedName("losupply") val losupply: Int) : BaseModel() {

}
