/*
 * Gson-mapped bank record with a numeric id, a name and an alias, each bound to the same-named
 * JSON key.
 */
package lozi.loship_merchant.models.withdraw

import com.google.gson.annotations.SerializedName
import lozi.loship_merchant.models.BaseModel

data class Bank(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("alias")
    val alias: String
) : BaseModel()
