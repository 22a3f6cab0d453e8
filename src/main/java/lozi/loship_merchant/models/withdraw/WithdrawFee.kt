/*
 * Carries a fee and a balance as doubles that Gson maps from the fee and balance keys.
 */
package lozi.loship_merchant.models.withdraw

import com.google.gson.annotations.SerializedName
import lozi.loship_merchant.models.BaseModel

data class WithdrawFee (@SerializedName("fee") val fee: Double,
                   @SerializedName("balance") val balance: Double) : BaseModel() {

}
