/*
 * Holds two integer counts that Gson reads from the JSON keys recommended and notRecommended.
 */
package lozi.loship_merchant.models.withdraw

import com.google.gson.annotations.SerializedName
import lozi.loship_merchant.models.BaseModel

data class Review(@SerializedName("recommended") val recommended: Int,
                  @SerializedName("notRecommended") val notRecommended: Int) : BaseModel() {

}
