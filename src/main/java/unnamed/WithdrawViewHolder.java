/*
 * Holds the views of one withdraw-list row, found once per inflated row, so the adapter can set
 * text and visibility on each bind without searching the layout again; the final getters only
 * return the fields found here.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

/**
 * A row of the withdraw list (WithdrawAdapter, layout item_withdraw): the eatery, its wallet and
 * fee, its bank account, its warnings and its selection box.
 */
public final class WithdrawViewHolder extends RecyclerView.ViewHolder {
    public final TextView tvName;
    public final TextView tvBalance;
    public final TextView tvFeeBalance;
    public final TextView tvFee;
    public final TextView tvAccountNumber;
    public final TextView tvAccountName;
    /**
     * A ConstraintLayout Group, so one visibility call shows or hides every view it references in
     * the layout.
     */
    public final Group bankGroup;
    /**
     * These fields are typed as TextViewEx, so the view under each of these ids must be that
     * widget, or the assignment in the constructor throws ClassCastException.
     */
    public final TextViewEx tvNotEnoughMoney;
    public final TextViewEx tvUnpaidContract;
    public final TextViewEx tvWarningCard;
    public final TextViewEx tvBankBranchWarning;
    public final TextViewEx tvSuccess;
    /**
     * Plain Views, so only View methods such as visibility and click listeners can be used on them
     * without a cast.
     */
    public final View checkSelected;
    public final View selectContainer;
    /**
     * Three detail slots with no fixed meaning in this class; whoever binds the row decides what
     * each one shows.
     */
    public final TextView tvDetail1;
    public final TextView tvDetail2;
    public final TextView tvDetail3;

    public WithdrawViewHolder(View itemView) {
        super(itemView);
        // If the layout lacks one of these ids, that field stays null, and the first call made on
        // it through its getter throws NullPointerException.
        tvName = itemView.findViewById(R.id.tvName);
        tvBalance = itemView.findViewById(R.id.tvBalance);
        tvFeeBalance = itemView.findViewById(R.id.tvFeeBalance);
        tvFee = itemView.findViewById(R.id.tvFee);
        tvAccountNumber = itemView.findViewById(R.id.tvAccountNumber);
        tvAccountName = itemView.findViewById(R.id.tvAccountName);
        bankGroup = itemView.findViewById(R.id.bankGroup);
        tvNotEnoughMoney = itemView.findViewById(R.id.tvNotEnoughMoney);
        tvUnpaidContract = itemView.findViewById(R.id.tvUnpaidContract);
        tvWarningCard = itemView.findViewById(R.id.tvWarningCard);
        tvBankBranchWarning = itemView.findViewById(R.id.tvBankBranchWarning);
        tvSuccess = itemView.findViewById(R.id.tvSuccess);
        checkSelected = itemView.findViewById(R.id.checkSelected);
        selectContainer = itemView.findViewById(R.id.selectContainer);
        tvDetail1 = itemView.findViewById(R.id.tvDetail1);
        tvDetail2 = itemView.findViewById(R.id.tvDetail2);
        tvDetail3 = itemView.findViewById(R.id.tvDetail3);
    }

    /**
     * The getters add no logic, and the fields are public, so a field and its getter always give
     * the same view.
     */
    public final TextView getNameView() {
        return tvName;
    }

    public final TextView getBalanceView() {
        return tvBalance;
    }

    public final TextView getFeeBalanceView() {
        return tvFeeBalance;
    }

    public final TextView getFeeView() {
        return tvFee;
    }

    public final TextView getAccountNumberView() {
        return tvAccountNumber;
    }

    public final TextView getAccountNameView() {
        return tvAccountName;
    }

    public final Group getBankGroup() {
        return bankGroup;
    }

    public final TextViewEx getNotEnoughMoneyView() {
        return tvNotEnoughMoney;
    }

    public final TextViewEx getUnpaidContractView() {
        return tvUnpaidContract;
    }

    public final TextViewEx getWarningCardView() {
        return tvWarningCard;
    }

    public final TextViewEx getBankBranchWarningView() {
        return tvBankBranchWarning;
    }

    public final TextViewEx getSuccessView() {
        return tvSuccess;
    }

    public final View getCheckSelectedView() {
        return checkSelected;
    }

    public final View getSelectContainer() {
        return selectContainer;
    }

    public final TextView getDetailView1() {
        return tvDetail1;
    }

    public final TextView getDetailView2() {
        return tvDetail2;
    }

    public final TextView getDetailView3() {
        return tvDetail3;
    }
}
