/*
 * Gson-mapped address holding street, district and city parts plus a separate full string, each
 * bound to the same-named JSON key.
 */
package lozi.loship_merchant.models.withdraw

import com.google.gson.annotations.SerializedName
import lozi.loship_merchant.models.BaseModel

data class Address(
    @SerializedName("street")
    val street: String,
    @SerializedName("district")
    val district: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("full")
    val full: String
) : BaseModel()
