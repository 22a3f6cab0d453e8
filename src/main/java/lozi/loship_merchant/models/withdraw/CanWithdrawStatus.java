package lozi.loship_merchant.models.withdraw;

/**
 * Constants carry no SerializedName, so any serialized form must use the exact constant names.
 */
public enum CanWithdrawStatus {
    WITHDRAWABLE,
    // liên kết ngân hàng
    NOT_EXIST_BANK_ACCOUNT,
    // rut tiền
    BANK_ACCOUNT_NOT_ENOUGH_BRANCH,
    NOT_ENOUGH_MONEY,
    // hop dong lui
    CONTRACT_UNPAID
}
