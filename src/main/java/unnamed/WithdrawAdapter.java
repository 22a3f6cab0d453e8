/*
 * RecyclerView adapter for eateries whose balances can be withdrawn. The item list sits behind a
 * MutableListObserver delegate, so every setMDatas call makes the adapter diff the old list
 * against the new one instead of refreshing everything. Binding a row fills in the name, balances,
 * bank account, status warnings and fee text, plus a warning sentence carrying the minimum amount
 * plus fee. It then styles the row as selectable or inactive. Tapping a selectable row runs
 * SelectClickAction, which reports the id and new state through onChecked.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.withdraw.EateryWithdrawModel;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function2;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class WithdrawAdapter extends RecyclerView.Adapter<WithdrawViewHolder> implements DiffAdapterSupport {
    /**
     * Property metadata for the delegate; index 0 names mDatas and is passed to every getValue and
     * setValue call.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    /**
     * Receives an item id and its new selected state each time a selectable row is tapped.
     */
    public Function2<? super Integer, ? super Boolean, Unit> onChecked;
    /**
     * Backing delegate for mDatas; reads and writes must go through getMDatas and setMDatas so
     * that changes get diffed.
     */
    public final ReadWriteProperty mDatas$delegate;
    
    static {
        final KProperty[] properties = new KProperty[1];
        // Refers to the mDatas property by name and getter signature so the delegate can be given
        // a KProperty.
        final MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(WithdrawAdapter.class), "mDatas", "getMDatas()Ljava/util/List;");
        Reflection.mutableProperty1(reference);
        properties[0] = reference;
        $$delegatedProperties = properties;
    }
    
    public WithdrawAdapter(final Function2<? super Integer, ? super Boolean, Unit> onChecked) {
        this.onChecked = onChecked;
        final Delegates delegates = Delegates.INSTANCE;
        // The list starts empty, so getItemCount is 0 until the first setMDatas.
        final List list = CollectionsKt.emptyList();
        this.mDatas$delegate = new MutableListObserver(list, this);
    }
    
    /**
     * Hands this adapter and both lists to DiffHelper.applyDiff. The first function is true when
     * ids match; the second is true when the selected or submitted flags differ.
     */
    public <T> void dispatchUpdates(final RecyclerView.Adapter<?> recyclerView, final List<? extends T> list, final List<? extends T> list2, final Function2<? super T, ? super T, Boolean> binaryFunction, final Function2<? super T, ? super T, Boolean> binaryFunction2) {
        DiffAdapterSupport.DiffHelper.applyDiff(this, recyclerView, list, list2, binaryFunction, binaryFunction2);
    }
    
    public final List<EateryWithdrawModel> getMDatas() {
        // Returns whatever list the delegate currently holds.
        return (List<EateryWithdrawModel>) this.mDatas$delegate.getValue(this, WithdrawAdapter.$$delegatedProperties[0]);
    }
    
    /**
     * Unchecked cast from the wildcard-typed field to the exact function type callers invoke.
     */
    public final Function2<Integer, Boolean, Unit> getOnChecked() {
        return (Function2<Integer, Boolean, Unit>) this.onChecked;
    }
    
    @Override
    public void onBindViewHolder(final WithdrawViewHolder withdrawViewHolder, final int position) {
        // position must be below getItemCount, since it indexes the delegate's list directly.
        final EateryWithdrawModel eateryWithdrawModel = this.getMDatas().get(position);
        withdrawViewHolder.getNameView().setText(eateryWithdrawModel.getName());
        // A missing wallet or withdraw fee passes null to formatCurrency instead of a balance.
        withdrawViewHolder.getBalanceView().setText(NumberFormatUtils.formatCurrency((eateryWithdrawModel.getMerchantWallet() == null) ? null : eateryWithdrawModel.getMerchantWallet().getBalance()));
        withdrawViewHolder.getFeeBalanceView().setText(NumberFormatUtils.formatCurrency((eateryWithdrawModel.getWithdrawFee() == null) ? null : eateryWithdrawModel.getWithdrawFee().getBalance()));
        final TextView accountNumberView = withdrawViewHolder.getAccountNumberView();
        String number;
        // A missing bank account or account number leaves the number text empty rather than
        // showing null.
        if (eateryWithdrawModel.getBillingBankAccount() == null) {
            number = null;
        }
        else {
            number = eateryWithdrawModel.getBillingBankAccount().getNumber();
        }
        String numberText = number;
        if (number == null) {
            numberText = "";
        }
        accountNumberView.setText(numberText);
        final TextView accountNameView = withdrawViewHolder.getAccountNameView();
        String name;
        // The account name follows the same rule: no account or no name gives an empty string.
        if (eateryWithdrawModel.getBillingBankAccount() == null) {
            name = null;
        }
        else {
            name = eateryWithdrawModel.getBillingBankAccount().getName();
        }
        String nameText = name;
        if (name == null) {
            nameText = "";
        }
        accountNameView.setText(nameText);
        final Group bankGroup = withdrawViewHolder.getBankGroup();
        boolean hasBankAccount = eateryWithdrawModel.getBillingBankAccount() != null;
        // The bank details group is visible only when a billing bank account exists.
        ViewUtils.setVisible(bankGroup, hasBankAccount, 0, 2, null);
        // At most one status warning is shown, and statuses other than the two named hide both. A
        // null status throws NullPointerException at this switch.
        switch (eateryWithdrawModel.getEateryStatus()) {
            default: {
                ViewUtils.hide(withdrawViewHolder.getNotEnoughMoneyView());
                ViewUtils.hide(withdrawViewHolder.getUnpaidContractView());
                break;
            }
            case NOT_ENOUGH_MONEY: {
                ViewUtils.show(withdrawViewHolder.getNotEnoughMoneyView());
                ViewUtils.hide(withdrawViewHolder.getUnpaidContractView());
                break;
            }
            case CONTRACT_UNPAID: {
                ViewUtils.hide(withdrawViewHolder.getNotEnoughMoneyView());
                ViewUtils.show(withdrawViewHolder.getUnpaidContractView());
                break;
            }
        }
        // A missing bank account shows the warning card, a missing branch shows the branch
        // warning, and any other status hides both.
        switch (eateryWithdrawModel.getBankStatus()) {
            default: {
                ViewUtils.hide(withdrawViewHolder.getWarningCardView());
                ViewUtils.hide(withdrawViewHolder.getBankBranchWarningView());
                break;
            }
            case BANK_ACCOUNT_NOT_ENOUGH_BRANCH: {
                ViewUtils.hide(withdrawViewHolder.getWarningCardView());
                ViewUtils.show(withdrawViewHolder.getBankBranchWarningView());
                break;
            }
            case NOT_EXIST_BANK_ACCOUNT: {
                ViewUtils.show(withdrawViewHolder.getWarningCardView());
                ViewUtils.hide(withdrawViewHolder.getBankBranchWarningView());
                break;
            }
        }
        // Submitted rows show the success badge and hide the checkbox; rows not yet submitted show
        // the reverse.
        final TextViewEx successView = withdrawViewHolder.getSuccessView();
        ViewUtils.setVisible(successView, eateryWithdrawModel.isSubmited(), 0, 2, null);
        final View checkSelectedView = withdrawViewHolder.getCheckSelectedView();
        ViewUtils.setVisible(checkSelectedView, !eateryWithdrawModel.isSubmited(), 0, 2, null);
        final TextView feeView = withdrawViewHolder.getFeeView();
        final String s;
        // A zero or missing fee shows the "free" string; e.g. fee 5000.0 instead shows
        // formatCurrency(5000.0).
        if (((eateryWithdrawModel.getWithdrawFee() == null) ? 0.0 : eateryWithdrawModel.getWithdrawFee().getFee()) == 0.0) {
            s = ResourceUtils2.getString(R.string.withdraw_fee_free);
        }
        else {
            s = NumberFormatUtils.formatCurrency((eateryWithdrawModel.getWithdrawFee() == null) ? null : eateryWithdrawModel.getWithdrawFee().getFee());
        }
        feeView.setText(s);
        // The "%s" keyword in the warning text is replaced by the formatted minimum plus fee and
        // styled red. For example, a minimum of 100000 and a fee of 5000 insert
        // formatCurrency(105000.0).
        final SpannableStringBuilder text = new SpannableStringBuilder(ResourceUtils2.getString(R.string.withdraw_description_warning));
        final LinkSpan setKeywordAndText = LinkSpan.create(text);
        final double minimumValue = eateryWithdrawModel.getMinimumWithdrawValue();
        double fee;
        if (eateryWithdrawModel.getWithdrawFee() == null) {
            fee = 0.0;
        }
        else {
            fee = eateryWithdrawModel.getWithdrawFee().getFee();
        }
        setKeywordAndText.setKeywordAndText("%s", NumberFormatUtils.formatCurrency(minimumValue + fee));
        setKeywordAndText.setTypeface(SpanAlignment.defaultTypeface);
        setKeywordAndText.setColor(ResourceUtils2.getColor(R.color.red_eo));
        setKeywordAndText.apply();
        // The sentence is rebuilt on every bind, even when the not-enough-money view is hidden.
        withdrawViewHolder.getNotEnoughMoneyView().setText(text);
        // Selectable rows get the checkbox drawables and default text colours; selected ones also
        // get the red-stroked container.
        if (eateryWithdrawModel.canBeSelect()) {
            withdrawViewHolder.getCheckSelectedView().setBackgroundResource(R.drawable.checkbox_layout);
            if (eateryWithdrawModel.isSelected()) {
                withdrawViewHolder.getCheckSelectedView().setBackgroundResource(R.drawable.checkbox_selector);
                withdrawViewHolder.getCheckSelectedView().setSelected(true);
                withdrawViewHolder.getSelectContainer().setBackgroundResource(R.drawable.bg_white_strock_red_radius_5);
            }
            else {
                withdrawViewHolder.getCheckSelectedView().setSelected(false);
                withdrawViewHolder.getCheckSelectedView().setBackgroundResource(R.drawable.checkbox_selector);
                withdrawViewHolder.getSelectContainer().setBackgroundResource(R.drawable.bg_white_radius_5);
            }
            // A new click action is created on each bind so it captures this row's current model
            // and holder.
            ViewUtils.setOnClick(withdrawViewHolder.getSelectContainer(), new SelectClickAction(eateryWithdrawModel, this, withdrawViewHolder));
            withdrawViewHolder.getBalanceView().setTextColor(ResourceUtils2.getColor(R.color.text_default));
            withdrawViewHolder.getFeeBalanceView().setTextColor(ResourceUtils2.getColor(R.color.red_eo));
            withdrawViewHolder.getFeeView().setTextColor(ResourceUtils2.getColor(R.color.text_default));
            withdrawViewHolder.getNameView().setTextColor(ResourceUtils2.getColor(R.color.text_default));
            withdrawViewHolder.getDetailView1().setTextColor(ResourceUtils2.getColor(R.color.text_default));
            withdrawViewHolder.getDetailView2().setTextColor(ResourceUtils2.getColor(R.color.text_default));
            withdrawViewHolder.getDetailView3().setTextColor(ResourceUtils2.getColor(R.color.text_default));
        }
        else {
            // Rows that cannot be selected get the inactive checkbox, grey text and a click action
            // that does nothing.
            withdrawViewHolder.getCheckSelectedView().setBackgroundResource(R.drawable.ic_checkbox_inactive);
            ViewUtils.setOnClick(withdrawViewHolder.getSelectContainer(), EmptyClickAction.INSTANCE);
            withdrawViewHolder.getSelectContainer().setBackgroundResource(R.drawable.bg_white_radius_5);
            withdrawViewHolder.getBalanceView().setTextColor(ResourceUtils2.getColor(R.color.gray_9b));
            // The fee balance stays red in both branches.
            withdrawViewHolder.getFeeBalanceView().setTextColor(ResourceUtils2.getColor(R.color.red_eo));
            withdrawViewHolder.getFeeView().setTextColor(ResourceUtils2.getColor(R.color.gray_9b));
            withdrawViewHolder.getNameView().setTextColor(ResourceUtils2.getColor(R.color.gray_9b));
            withdrawViewHolder.getDetailView1().setTextColor(ResourceUtils2.getColor(R.color.gray_9b));
            withdrawViewHolder.getDetailView2().setTextColor(ResourceUtils2.getColor(R.color.gray_9b));
            withdrawViewHolder.getDetailView3().setTextColor(ResourceUtils2.getColor(R.color.gray_9b));
        }
    }
    
    @Override
    public WithdrawViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // Inflated against the parent without attaching, so the row root's layout_* attributes
        // are applied.
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_withdraw, viewGroup, false);
        return new WithdrawViewHolder(inflate);
    }
    
    /**
     * Assigning goes through the delegate, whose afterChange diffs the old and new lists into
     * adapter updates.
     */
    public final void setMDatas(final List<EateryWithdrawModel> list) {
        this.mDatas$delegate.setValue(this, WithdrawAdapter.$$delegatedProperties[0], list);
    }
    
    @Override
    public int getItemCount() {
        // The count always comes from the delegate's current list.
        return this.getMDatas().size();
    }
}
