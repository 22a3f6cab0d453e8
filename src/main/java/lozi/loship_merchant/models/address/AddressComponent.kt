/*
 * Pairs a types string array with a name that Gson reads from the JSON key long_name.
 */
package lozi.loship_merchant.models.address

import com.google.gson.annotations.SerializedName
import lozi.loship_merchant.models.BaseModel

data class AddressComponent(
    val types: Array<String>,
    @SerializedName("long_name")
    val longName: String
) : BaseModel()
