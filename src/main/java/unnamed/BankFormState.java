package unnamed;

import android.text.TextUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import lozi.loship_merchant.models.account_bank.add_bank_account.BankBodyRequest;

/**
 * What the bank account form holds so far (BankAccountFormPresenter). It is valid once a bank,
 * city and branch are picked and the number and holder name are filled, unless the account is
 * locked.
 */
public final class BankFormState {
    public Integer bankId;
    public Integer cityId;
    public Integer branchId;
    public String number;
    public String name;
    public Boolean isLocked;

    public BankFormState(Integer bankId, Integer cityId, Integer branchId, String number, String name, Boolean isLocked) {
        this.bankId = bankId;
        this.cityId = cityId;
        this.branchId = branchId;
        this.number = number;
        this.name = name;
        this.isLocked = isLocked;
    }

    /** Kotlin's default-argument form: a bit set in mask leaves that argument at its default (locked false). */
    public BankFormState(Integer bankId, Integer cityId, Integer branchId, String number, String name, Boolean isLocked, int mask, DefaultConstructorMarker marker) {
        this(bankId, cityId, branchId, number, name, (mask & 32) != 0 ? Boolean.FALSE : isLocked);
    }

    public void setBankId(Integer bankId) {
        this.bankId = bankId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setBranchId(Integer branchId) {
        this.branchId = branchId;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isValid() {
        return bankId != null && cityId != null && branchId != null
                && !TextUtils.isEmpty(number) && !TextUtils.isEmpty(name) && !Boolean.TRUE.equals(isLocked);
    }

    public BankBodyRequest toRequest() {
        return new BankBodyRequest(bankId, cityId, branchId, number, name);
    }
}
