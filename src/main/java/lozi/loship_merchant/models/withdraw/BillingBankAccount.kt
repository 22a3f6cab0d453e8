/*
 * Gson-mapped payout bank account holding the account number, the holder name, its Bank, an
 * optional branch and city, and two flags.
 */
package lozi.loship_merchant.models.withdraw

import com.google.gson.annotations.SerializedName
import lozi.loship_merchant.models.BaseModel
import lozi.loship_merchant.models.account_bank.BankBranchCityModel
import lozi.loship_merchant.models.account_bank.BankBranchModel

/**
 * A null branch makes EateryWithdrawModel report the account as not withdrawable.
 * isDifferentFromLastWithdraw is a var, so it can change after parsing.
 */
data class BillingBankAccount(
    @SerializedName("id")
    val id: Int,
    @SerializedName("number")
    val number: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("bank")
    val bank: Bank,
    @SerializedName("branch")
    val branch: BankBranchModel?,
    @SerializedName("city")
    val city: BankBranchCityModel?,
    @SerializedName("isLocked")
    val isLocked: Boolean,
    @SerializedName("isDifferentFromLastWithdraw")
    var isDifferentFromLastWithdraw: Boolean
) : BaseModel()
