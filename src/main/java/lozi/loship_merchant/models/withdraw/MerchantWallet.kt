/*
 * Gson-mapped wallet that holds only a balance; the withdrawal checks read withdrawFee's balance
 * instead.
 */
package lozi.loship_merchant.models.withdraw

import com.google.gson.annotations.SerializedName
import lozi.loship_merchant.models.BaseModel

data class MerchantWallet(
    @SerializedName("balance")
    val balance: Double
) : BaseModel()
