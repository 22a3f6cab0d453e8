/*
 * Holds one supported bank's data: id, names, alias, trading name, register fee, whether
 * registration is allowed, and its branches. It also builds a single display label. Every value is
 * a plain field read and replaced through setters. nameBankFormat reads name, tradingName and
 * alias when it is called, so the label always reflects the latest values set.
 */
package lozi.loship_merchant.models.account_bank.bank_support;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.BaseModel;

import lozi.loship_merchant.models.account_bank.BankBranchModel;

public final class BankSupportModel extends BaseModel {
    private String alias;
    private int id;
    private boolean isAllowRegister;
    private String name;
    /**
     * Starts as an empty list, but setBranchs stores whatever it is given, including null, and
     * getBranchs returns that same list.
     */
    private List<BankBranchModel> branchs = new ArrayList<>();
    private String nationalName;
    private float registerFee;
    private String tradingName;

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getAlias() {
        return this.alias;
    }

    public final void setAlias(String alias) {
        this.alias = alias;
    }

    public final String getNationalName() {
        return this.nationalName;
    }

    public final void setNationalName(String nationalName) {
        this.nationalName = nationalName;
    }

    public final float getRegisterFee() {
        return this.registerFee;
    }

    public final void setRegisterFee(float registerFee) {
        this.registerFee = registerFee;
    }

    public final String getTradingName() {
        return this.tradingName;
    }

    public final void setTradingName(String tradingName) {
        this.tradingName = tradingName;
    }

    public final boolean isAllowRegister() {
        return this.isAllowRegister;
    }

    public final void setAllowRegister(boolean isAllowRegister) {
        this.isAllowRegister = isAllowRegister;
    }

    public final List<BankBranchModel> getBranchs() {
        return this.branchs;
    }

    public final void setBranchs(List<BankBranchModel> branchs) {
        this.branchs = branchs;
    }

    // Bank name followed by " - " and the trading name, or the alias when there is no trading name.
    public final String nameBankFormat() {
        String bankName = this.name;
        String tradingName = this.tradingName;
        String suffix;
        // Only a null trading name falls back to the alias, so an empty trading name still yields
        // "A - ".
        if (tradingName != null) {
            suffix = " - " + tradingName;
        } else {
            String alias = this.alias;
            // For example, name "A" with alias "B" gives "A - B", and name "A" with no alias gives
            // just "A".
            suffix = "" + (alias != null ? " - " + alias : "");
        }
        return bankName + suffix;
    }
}
