/*
 * Holds one eatery's withdrawal data as parsed by Gson and decides whether it can be picked for a
 * payout. canBeSelect folds the balance, bank-branch, submitted and contract checks into one
 * answer. bankStatus and eateryStatus split the same checks into CanWithdrawStatus values. The
 * Expose-marked selection flags are mutable state set after parsing.
 */
package lozi.loship_merchant.models.withdraw

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import lozi.loship_merchant.models.BaseModel

data class EateryWithdrawModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("merchantWallet")
    val merchantWallet: MerchantWallet?,
    @SerializedName("withdrawFee")
    val withdrawFee: WithdrawFee?,
    @SerializedName("billingBankAccount")
    val billingBankAccount: BillingBankAccount?,
    @SerializedName("minimumWithdrawValue")
    val minimumWithdrawValue: Double,
    var isPaidLoshipContract: Boolean?,
    @Expose
    var isSelected: Boolean = false,
    @Expose
    var isConfirmed: Boolean = false,
    @Expose
    var isSubmited: Boolean = false
) : BaseModel() {

    //Có thể chọn eatery
    fun canBeSelect(): Boolean {
        // The balance is read from withdrawFee, not merchantWallet, and a null fee counts as 0.0.
        // For example, a minimum of 50000 with a balance of 50000 passes, but a balance of 0 fails
        // even when the minimum is 0.
        return if (withdrawFee?.balance ?: 0.0 >= minimumWithdrawValue && withdrawFee?.balance ?: 0.0 > 0) {
            billingBankAccount != null && billingBankAccount.branch != null && !isSubmited && isPaidLoshipContract ?: false
        } else
            false
    }

    private fun isNotEnoughBankBranch() = billingBankAccount?.branch == null

    /**
     * Exact inverse of the balance condition in canBeSelect.
     */
    private fun isNotEnoughMoney() = (withdrawFee?.balance ?: 0.0).let { it < minimumWithdrawValue || it <= 0.0 }

    val bankStatus: CanWithdrawStatus
        get() {
            // A missing account is reported before a missing branch.
            if (billingBankAccount == null) {

                //Chưa thêm ngân hàng
                return CanWithdrawStatus.NOT_EXIST_BANK_ACCOUNT
            } else if (isNotEnoughBankBranch()) {
                //Chưa thêm chi nhánh ngân hàng
                return CanWithdrawStatus.BANK_ACCOUNT_NOT_ENOUGH_BRANCH
            }
            //Có thể rút tiền
            return CanWithdrawStatus.WITHDRAWABLE
        }

    val eateryStatus: CanWithdrawStatus
        get() {
            // The checks run in order, so a false or null contract flag hides a low balance.
            return if (isPaidLoshipContract != true)
                CanWithdrawStatus.CONTRACT_UNPAID //Chưa thanh toán hợp đồng Loship
            else if (isNotEnoughMoney())
                CanWithdrawStatus.NOT_ENOUGH_MONEY //Tiền không đủ để rút
            else
                CanWithdrawStatus.WITHDRAWABLE
        }
}
