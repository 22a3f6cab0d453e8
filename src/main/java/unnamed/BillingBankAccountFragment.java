/*
 * Shows a form for adding or editing a billing bank account and passes user actions to a
 * BillingBankAccountPresenter. onViewCreated sets click actions on the bank, city and branch
 * fields. It reads the edit flag and account from the arguments that Companion.newInstance stores,
 * hands them to presenter.bindAccount, then calls bindInputs to subscribe to debounced validators
 * and the presenter's form-validity stream. Pickers are opened under request codes that
 * onActivityResult matches later: it writes the chosen name into the field, resets the fields that
 * depend on it, and passes the id to the presenter. The presenter calls back through the view
 * methods to fill or lock the form, show loading and errors, and finish the host activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.Serializable;

import lozi.loship_merchant.widget.EditTextEx;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.account_bank.BankBranchCityModel;
import lozi.loship_merchant.models.account_bank.BankBranchModel;
import lozi.loship_merchant.models.withdraw.Bank;
import lozi.loship_merchant.models.withdraw.BillingBankAccount;
import lozi.loship_merchant.widget.ActionBarMerchant;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;

public final class BillingBankAccountFragment extends BaseMvpFragment<BillingBankAccountPresenter> implements BillingBankAccountView {
    /**
     * Request codes passed to addFragmentForResult and compared in onActivityResult. The three
     * values must stay distinct, because onActivityResult tests them in an if/else chain and the
     * first equal code wins; if bank and city shared a code, a city result would be handled as a
     * bank result.
     */
    public final int bankRequestCode = 1023;
    public final int cityRequestCode = 1024;
    public final int branchRequestCode = 1025;
    /**
     * Debounce window in milliseconds for both TextInputValidators. bindInputs copies it into a
     * local and passes it by value, so changing it after bindInputs has run does not affect
     * validators that already exist.
     */
    public long debounceMillis = 300;

    /**
     * Factory holder: newInstance writes the two argument keys below, and onViewCreated reads them
     * back.
     */
    public static final Companion COMPANION = new Companion();
    /**
     * Argument keys shared by Companion.newInstance and onViewCreated. If only one side is
     * renamed, onViewCreated falls back to isEdit false and a null account.
     */
    public static final String IS_EDIT_KEY = "IS_EDIT_BILLING_BANK_ACCOUNT";
    public static final String BILLING_ACCOUNT_KEY = "BILLING_BANK_ACCOUNT";

    /**
     * Click action for the bank field. It hides the keyboard, then opens the bank picker under
     * bankRequestCode so that onActivityResult takes the bank branch. super(0) gives Kotlin's
     * Lambda an arity of zero, matching Function0.
     */
    private static final class OnBankClickAction extends Lambda<Unit> implements Function0<Unit> {
        private final BillingBankAccountFragment fragment;
        private final View rootView;

        public OnBankClickAction(final BillingBankAccountFragment fragment, final View rootView) {
            super(0);
            this.fragment = fragment;
            this.rootView = rootView;
        }

        /**
         * Function0<Unit> has to return a value, so invoke does the work and returns the Unit
         * singleton as its no-result value.
         */
        @Override
        public Unit invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            // The keyboard is hidden before the picker is added, so it does not stay open over the
            // next screen.
            KeyboardUtils.hideKeyboard(fragment.getContext(), rootView);
            fragment.addFragmentForResult(SelectBankFragment.companion.newInstance(), fragment.bankRequestCode, SelectBankFragment.class.getSimpleName());
        }
    }

    /**
     * Click action for the city field. It hides the keyboard and calls presenter.selectBank with a
     * CitySelectedCallback; when invoked with an int, that callback opens a picker under
     * cityRequestCode.
     */
    private static final class OnCityClickAction extends Lambda<Unit> implements Function0<Unit> {
        private final BillingBankAccountFragment fragment;
        private final View rootView;

        public OnCityClickAction(final BillingBankAccountFragment fragment, final View rootView) {
            super(0);
            this.fragment = fragment;
            this.rootView = rootView;
        }

        @Override
        public Unit invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            KeyboardUtils.hideKeyboard(fragment.getContext(), rootView);
            fragment.presenter.selectBank(new CitySelectedCallback(fragment));
        }
    }

    /**
     * Click action for the branch field. presenter.selectBranch receives a BranchSelectedCallback;
     * given two ints, that callback opens the branch picker under branchRequestCode.
     */
    private static final class OnBranchClickAction extends Lambda<Unit> implements Function0<Unit> {
        private final BillingBankAccountFragment fragment;
        private final View rootView;

        public OnBranchClickAction(final BillingBankAccountFragment fragment, final View rootView) {
            super(0);
            this.fragment = fragment;
            this.rootView = rootView;
        }

        @Override
        public Unit invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            KeyboardUtils.hideKeyboard(fragment.getContext(), rootView);
            fragment.presenter.selectBranch(new BranchSelectedCallback(fragment));
        }
    }

    /**
     * Done-button action, attached in onViewCreated only in edit mode. It shows a confirmation
     * dialog whose RemoveConfirmCallback asks the presenter to delete the account. If the fragment
     * has no activity, nothing is shown.
     */
    private static final class OnDoneAction extends Lambda<Unit> implements Function0<Unit> {
        private final BillingBankAccountFragment fragment;

        public OnDoneAction(final BillingBankAccountFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Unit invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            final FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    final ConfirmDialogFactory dialog = ConfirmDialogFactory.COMPANION.newInstance();
                    dialog.setListener(new RemoveConfirmCallback(fragment));
                    dialog.show(supportFragmentManager, "TAG");
                }
            }
        }
    }

    /**
     * Back-arrow action: hides the keyboard and finishes the whole host activity, not only this
     * fragment. If the fragment is detached, getActivity returns null and nothing is finished.
     */
    private static final class OnBackAction extends Lambda<Unit> implements Function0<Unit> {
        private final BillingBankAccountFragment fragment;
        private final View rootView;

        public OnBackAction(final BillingBankAccountFragment fragment, final View rootView) {
            super(0);
            this.fragment = fragment;
            this.rootView = rootView;
        }

        @Override
        public Unit invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            KeyboardUtils.hideKeyboard(fragment.getContext(), rootView);
            final Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Returns the presenter typed as BasePresenter2, so RemoveConfirmCallback has to cast it back
     * to BillingBankAccountPresenter before calling deleteAccount.
     */
    public static final BasePresenter2 getPresenter(BillingBankAccountFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Request-code accessors. CitySelectedCallback and BranchSelectedCallback use them so their
     * pickers report back under the codes that onActivityResult checks.
     */
    public static final int getBankRequestCode(BillingBankAccountFragment fragment) {
        return fragment.bankRequestCode;
    }

    public static final int getCityRequestCode(BillingBankAccountFragment fragment) {
        return fragment.cityRequestCode;
    }

    public static final int getBranchRequestCode(BillingBankAccountFragment fragment) {
        return fragment.branchRequestCode;
    }

    public static final String getIsEditKey() {
        return IS_EDIT_KEY;
    }

    public static final String getBillingAccountKey() {
        return BILLING_ACCOUNT_KEY;
    }

    /**
     * Runs on the main thread for each debounced card-number result. A match clears tvError; a
     * failure calls showAccountNumberError. In both cases the current field text is then forwarded
     * to presenter.onNumberChanged, so the presenter also hears about numbers that fail the
     * CARD_NUMBER rule.
     */
    public static final void onCardNumberValidated(final BillingBankAccountFragment fragment, final Boolean isMatches) {
        final boolean booleanValue = isMatches;
        if (booleanValue) {
            final View root = fragment.getView();
            ((TextViewEx) (root == null ? null : root.findViewById(R.id.tvError))).setText("");
        }
        else {
            fragment.showAccountNumberError();
        }
        final View root2 = fragment.getView();
        fragment.presenter.onNumberChanged(String.valueOf(((EditTextEx) (root2 == null ? null : root2.findViewById(R.id.edtCardNumber))).getText()));
    }

    /**
     * The validity flag is not read. The current name text is forwarded to presenter.onNameChanged
     * on every debounced change, and the presenter's own validity stream decides whether the form
     * can be submitted.
     */
    public static final void onNameValidated(final BillingBankAccountFragment fragment, final Boolean isValid) {
        final View root = fragment.getView();
        fragment.presenter.onNameChanged(String.valueOf(((EditTextEx) (root == null ? null : root.findViewById(R.id.edtName))).getText()));
    }

    /**
     * Applies each value from the presenter's validity stream to the confirm button. true gives it
     * the red background and a listener that calls onSubmitClick; false gives it the gray
     * background and removes the listener, so a tap cannot reach submit.
     */
    public static final void onFormValidated(final BillingBankAccountFragment fragment, final Boolean isValid) {
        final boolean booleanValue = isValid;
        if (booleanValue) {
            final View root = fragment.getView();
            ((Button) (root == null ? null : root.findViewById(R.id.btnConfirm))).setClickable(true);
            final View root2 = fragment.getView();
            ((Button) (root2 == null ? null : root2.findViewById(R.id.btnConfirm))).setBackgroundResource(R.drawable.sl_red_radius);
            final View root3 = fragment.getView();
            ((Button) (root3 == null ? null : root3.findViewById(R.id.btnConfirm))).setOnClickListener(clicked -> onSubmitClick(fragment, clicked));
        }
        else {
            final View root = fragment.getView();
            ((Button) (root == null ? null : root.findViewById(R.id.btnConfirm))).setClickable(false);
            final View root2 = fragment.getView();
            ((Button) (root2 == null ? null : root2.findViewById(R.id.btnConfirm))).setBackgroundResource(R.drawable.bg_gray_radius);
            final View root3 = fragment.getView();
            ((Button) (root3 == null ? null : root3.findViewById(R.id.btnConfirm))).setOnClickListener(null);
        }
    }

    /**
     * Hides the keyboard using the tapped button's window, reads both fields at tap time, and
     * passes name first and card number second to presenter.submit.
     */
    public static final void onSubmitClick(final BillingBankAccountFragment fragment, final View view) {
        KeyboardUtils.hideKeyboard(fragment.getContext(), view);
        final View root = fragment.getView();
        final String name = String.valueOf(((EditTextEx) (root == null ? null : root.findViewById(R.id.edtName))).getText());
        final View root2 = fragment.getView();
        fragment.presenter.submit(name, String.valueOf(((EditTextEx) (root2 != null ? root2.findViewById(R.id.edtCardNumber) : null)).getText()));
    }

    /**
     * Action for the OK button of the card-exists dialog. It runs no step, so the form keeps what
     * was entered and the user can change the number.
     */
    public static final void onCardExistDismissed() {
    }

    /**
     * Starts three subscriptions, each registered with addDisposable: the card-number validator,
     * the name validator (both debounced by debounceMillis), and presenter.getValidate(). All are
     * observed on the main thread because their handlers change views. It looks fields up through
     * getView(), so it must run after the view exists; onViewCreated calls it last. Calling it a
     * second time would add duplicate subscriptions, and each change would be forwarded twice.
     */
    public final void bindInputs() {
        final long debounceMillis = this.debounceMillis;
        final View root = this.getView();
        View viewById;
        if (root == null) {
            viewById = null;
        }
        else {
            viewById = root.findViewById(R.id.edtCardNumber);
        }
        this.addDisposable(new TextInputValidator(debounceMillis, (EditText) viewById, ValidationRule.CARD_NUMBER).observe().observeOn(SchedulerProvider.mainThread()).subscribe(isMatches -> onCardNumberValidated(this, isMatches)));
        final long debounceMillis2 = this.debounceMillis;
        final View root2 = this.getView();
        View viewById2;
        if (root2 == null) {
            viewById2 = null;
        }
        else {
            viewById2 = root2.findViewById(R.id.edtName);
        }
        this.addDisposable(new TextInputValidator(debounceMillis2, (EditText) viewById2, ValidationRule.STRING_NOT_EMPTY).observe().observeOn(SchedulerProvider.mainThread()).subscribe(isValid -> onNameValidated(this, isValid)));
        this.addDisposable(this.presenter.getValidate().observeOn(SchedulerProvider.mainThread()).subscribe(isValid -> onFormValidated(this, isValid)));
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_add_bank_card, viewGroup, false);
    }

    /**
     * Sets the three picker actions and the back action, installs the name input filters, then
     * reads the arguments. It binds them to the presenter, adjusts the action bar for add or edit
     * mode, and finally starts bindInputs. Each action keeps view, the root passed in here, for
     * hiding the keyboard.
     */
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        final View root = this.getView();
        View viewById = null;
        View viewById2;
        if (root == null) {
            viewById2 = null;
        }
        else {
            viewById2 = root.findViewById(R.id.tvBank);
        }
        ViewUtils.setOnClick(viewById2, new OnBankClickAction(this, view));
        final View root2 = this.getView();
        View viewById3;
        if (root2 == null) {
            viewById3 = null;
        }
        else {
            viewById3 = root2.findViewById(R.id.tvCity);
        }
        ViewUtils.setOnClick(viewById3, new OnCityClickAction(this, view));
        final View root3 = this.getView();
        View viewById4;
        if (root3 == null) {
            viewById4 = null;
        }
        else {
            viewById4 = root3.findViewById(R.id.tvBranch);
        }
        ViewUtils.setOnClick(viewById4, new OnBranchClickAction(this, view));
        final View root4 = this.getView();
        View viewById5;
        if (root4 == null) {
            viewById5 = null;
        }
        else {
            viewById5 = root4.findViewById(R.id.actionBar);
        }
        ((ActionBarMerchant)viewById5).setBackListener(new OnBackAction(this, view));
        // Filters run in array order, so AllCaps upper-cases the typed text before filterCapsAlnum
        // sees it.
        final InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> filterCapsAlnum(source, start, end, dest, dstart, dend);
        final View root5 = this.getView();
        View viewById6;
        if (root5 == null) {
            viewById6 = null;
        }
        else {
            viewById6 = root5.findViewById(R.id.edtName);
        }
        ((EditTextEx)viewById6).setFilters(new InputFilter[] { new InputFilter.AllCaps(), inputFilter });
        // If there are no arguments, the form is in add mode with a null account. For example,
        // newInstance(true, account) yields isEdit true and the cast account, and the edit title
        // below.
        final Bundle arguments = this.getArguments();
        boolean isEdit = false;
        if (arguments != null) {
            isEdit = arguments.getBoolean(BillingBankAccountFragment.IS_EDIT_KEY, false);
        }
        final Bundle arguments2 = this.getArguments();
        Serializable serializable;
        if (arguments2 == null) {
            serializable = null;
        }
        else {
            serializable = arguments2.getSerializable(BillingBankAccountFragment.BILLING_ACCOUNT_KEY);
        }
        // The account is null in add mode. The cast accepts null, and the presenter receives both
        // values before any validator subscribes.
        this.presenter.bindAccount(isEdit, (BillingBankAccount)serializable);
        // Edit mode sets the edit title, a remove label on the done button, and OnDoneAction for
        // confirmation. Add mode changes only the title, so the done button keeps whatever the
        // layout gives it.
        if (isEdit) {
            final View root6 = this.getView();
            View viewById7;
            if (root6 == null) {
                viewById7 = null;
            }
            else {
                viewById7 = root6.findViewById(R.id.actionBar);
            }
            ((ActionBarMerchant)viewById7).setTitle(this.getString(R.string.edit_billing_bank_account));
            final View root7 = this.getView();
            View viewById8;
            if (root7 == null) {
                viewById8 = null;
            }
            else {
                viewById8 = root7.findViewById(R.id.actionBar);
            }
            ((ActionBarMerchant)viewById8).setDoneText(this.getString(R.string.action_remove));
            final View root8 = this.getView();
            if (root8 != null) {
                viewById = root8.findViewById(R.id.actionBar);
            }
            ((ActionBarMerchant)viewById).setDoneListener(new OnDoneAction(this));
        }
        else {
            final View root9 = this.getView();
            if (root9 != null) {
                viewById = root9.findViewById(R.id.actionBar);
            }
            ((ActionBarMerchant)viewById).setTitle(this.getString(R.string.profile_add_bank_card));
        }
        this.bindInputs();
    }

    /**
     * The concrete presenter is built with this fragment as its BillingBankAccountView, which is
     * how its callbacks reach the methods below.
     */
    @Override
    public BillingBankAccountPresenter createPresenter() {
        return new BankAccountFormPresenter(this);
    }

    @Override
    public void hideBankWarning() {
        final View root = this.getView();
        View viewById;
        if (root == null) {
            viewById = null;
        }
        else {
            viewById = root.findViewById(R.id.warningSelectBank);
        }
        ViewUtils.show(viewById);
    }

    @Override
    public void hideCityWarning() {
        final View root = this.getView();
        View viewById;
        if (root == null) {
            viewById = null;
        }
        else {
            viewById = root.findViewById(R.id.warningSelectCity);
        }
        ViewUtils.show(viewById);
    }

    /**
     * Save succeeded: hides loading, pops the back stack, shows a done toast, then sets RESULT_OK
     * and finishes the host activity. The saved account argument is not read. popBackStack is
     * asynchronous, so the fragment is still attached when getString runs right after it.
     */
    @Override
    public void onBillingAccountSaved(final BillingBankAccount billingBankAccount) {
        final View root = this.getView();
        View viewById;
        if (root == null) {
            viewById = null;
        }
        else {
            viewById = root.findViewById(R.id.viewLoading);
        }
        ViewUtils.hide(viewById);
        final FragmentActivity activity = this.getActivity();
        if (activity != null) {
            final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                supportFragmentManager.popBackStack();
            }
        }
        final String string = this.getString(R.string.general_action_done);
        this.showToast(string);
        final Activity activity2 = this.getActivity();
        if (activity2 != null) {
            activity2.setResult(Activity.RESULT_OK);
        }
        final Activity activity3 = this.getActivity();
        if (activity3 != null) {
            activity3.finish();
        }
    }

    /**
     * Fills the form from an account. Each picker label falls back to its select prompt when the
     * object or its name is null; for example, a null bank shows the select_bank string. The two
     * text fields fall back to an empty string. A locked account is then made read-only: the done
     * text is hidden, tvError shows the locked message, the three pickers get a gray background
     * and a no-op click action, and both inputs are disabled.
     */
    @Override
    public void bindBillingBankAccount(final BillingBankAccount billingBankAccount) {
        final View root = this.getView();
        View viewById = null;
        View viewById2;
        if (root == null) {
            viewById2 = null;
        }
        else {
            viewById2 = root.findViewById(R.id.tvBank);
        }
        final TextViewEx textViewEx = (TextViewEx)viewById2;
        final Bank bank = billingBankAccount.getBank();
        CharSequence s;
        if (bank == null) {
            s = null;
        }
        else {
            s = bank.getName();
        }
        if (s == null) {
            s = this.getString(R.string.select_bank);
        }
        textViewEx.setText(s);
        final View root2 = this.getView();
        View viewById3;
        if (root2 == null) {
            viewById3 = null;
        }
        else {
            viewById3 = root2.findViewById(R.id.tvCity);
        }
        final TextViewEx textViewEx2 = (TextViewEx)viewById3;
        final BankBranchCityModel city = billingBankAccount.getCity();
        CharSequence name;
        if (city == null) {
            name = null;
        }
        else {
            name = city.getName();
        }
        if (name == null) {
            name = this.getString(R.string.select_city);
        }
        textViewEx2.setText(name);
        final View root3 = this.getView();
        View viewById4;
        if (root3 == null) {
            viewById4 = null;
        }
        else {
            viewById4 = root3.findViewById(R.id.tvBranch);
        }
        final TextViewEx textViewEx3 = (TextViewEx)viewById4;
        final BankBranchModel branch = billingBankAccount.getBranch();
        CharSequence name2;
        if (branch == null) {
            name2 = null;
        }
        else {
            name2 = branch.getName();
        }
        CharSequence text;
        if ((text = name2) == null) {
            text = this.getString(R.string.profile_select_bank_branch);
        }
        textViewEx3.setText(text);
        final View root4 = this.getView();
        View viewById5;
        if (root4 == null) {
            viewById5 = null;
        }
        else {
            viewById5 = root4.findViewById(R.id.edtName);
        }
        final EditTextEx editTextEx = (EditTextEx)viewById5;
        String name3;
        if ((name3 = billingBankAccount.getName()) == null) {
            name3 = "";
        }
        // TextView.setText runs the installed input filters. Once onViewCreated has set them, a
        // stored name such as "ab-c" is shown as "ABC".
        editTextEx.setText(name3);
        final View root5 = this.getView();
        View viewById6;
        if (root5 == null) {
            viewById6 = null;
        }
        else {
            viewById6 = root5.findViewById(R.id.edtCardNumber);
        }
        final EditTextEx editTextEx2 = (EditTextEx)viewById6;
        String number;
        if ((number = billingBankAccount.getNumber()) == null) {
            number = "";
        }
        editTextEx2.setText(number);
        // The no-op click actions replace the picker actions set in onViewCreated, so a locked
        // account's bank, city and branch cannot be changed. The text inputs are locked with
        // setEnabled(false) instead.
        if (billingBankAccount.isLocked()) {
            final View root6 = this.getView();
            View viewById7;
            if (root6 == null) {
                viewById7 = null;
            }
            else {
                viewById7 = root6.findViewById(R.id.actionBar);
            }
            ((ActionBarMerchant)viewById7).hideDoneText();
            final View root7 = this.getView();
            View viewById8;
            if (root7 == null) {
                viewById8 = null;
            }
            else {
                viewById8 = root7.findViewById(R.id.tvError);
            }
            ((TextViewEx)viewById8).setText(this.getString(R.string.billing_bank_account_is_locked));
            final View root8 = this.getView();
            View viewById9;
            if (root8 == null) {
                viewById9 = null;
            }
            else {
                viewById9 = root8.findViewById(R.id.tvError);
            }
            ViewUtils.show(viewById9);
            final View root9 = this.getView();
            View viewById10;
            if (root9 == null) {
                viewById10 = null;
            }
            else {
                viewById10 = root9.findViewById(R.id.tvBank);
            }
            ((TextViewEx)viewById10).setBackgroundResource(R.drawable.bg_gray_d8_radius_5);
            final View root10 = this.getView();
            View viewById11;
            if (root10 == null) {
                viewById11 = null;
            }
            else {
                viewById11 = root10.findViewById(R.id.tvBank);
            }
            ViewUtils.setOnClick(viewById11, EmptyAction1.INSTANCE);
            final View root11 = this.getView();
            View viewById12;
            if (root11 == null) {
                viewById12 = null;
            }
            else {
                viewById12 = root11.findViewById(R.id.tvCity);
            }
            ViewUtils.setOnClick(viewById12, EmptyAction2.INSTANCE);
            final View root12 = this.getView();
            View viewById13;
            if (root12 == null) {
                viewById13 = null;
            }
            else {
                viewById13 = root12.findViewById(R.id.tvCity);
            }
            ((TextViewEx)viewById13).setBackgroundResource(R.drawable.bg_gray_d8_radius_5);
            final View root13 = this.getView();
            View viewById14;
            if (root13 == null) {
                viewById14 = null;
            }
            else {
                viewById14 = root13.findViewById(R.id.tvBranch);
            }
            ViewUtils.setOnClick(viewById14, EmptyAction3.INSTANCE);
            final View root14 = this.getView();
            View viewById15;
            if (root14 == null) {
                viewById15 = null;
            }
            else {
                viewById15 = root14.findViewById(R.id.tvBranch);
            }
            ((TextViewEx)viewById15).setBackgroundResource(R.drawable.bg_gray_d8_radius_5);
            final View root15 = this.getView();
            View viewById16;
            if (root15 == null) {
                viewById16 = null;
            }
            else {
                viewById16 = root15.findViewById(R.id.edtCardNumber);
            }
            ((EditTextEx)viewById16).setEnabled(false);
            final View root16 = this.getView();
            if (root16 != null) {
                viewById = root16.findViewById(R.id.edtName);
            }
            ((EditTextEx)viewById).setEnabled(false);
        }
    }

    /**
     * Hides loading in case a request was running, then shows the invalid-number message in
     * tvError. onCardNumberValidated also calls this when the number fails the CARD_NUMBER rule.
     */
    @Override
    public void showAccountNumberError() {
        final View root = this.getView();
        View viewById;
        if (root == null) {
            viewById = null;
        }
        else {
            viewById = root.findViewById(R.id.viewLoading);
        }
        ViewUtils.hide(viewById);
        final View root2 = this.getView();
        View viewById2;
        if (root2 == null) {
            viewById2 = null;
        }
        else {
            viewById2 = root2.findViewById(R.id.tvError);
        }
        ViewUtils.show(viewById2);
        final View root3 = this.getView();
        View viewById3;
        if (root3 == null) {
            viewById3 = null;
        }
        else {
            viewById3 = root3.findViewById(R.id.tvError);
        }
        ((TextViewEx)viewById3).setText(this.getString(R.string.error_account_number_invalid));
    }

    /**
     * Loading is hidden before the isAdded() check, so it disappears even when the dialog is not shown.
     */
    @Override
    public void showCardExistDialog() {
        final View root = this.getView();
        View viewById;
        if (root == null) {
            viewById = null;
        }
        else {
            viewById = root.findViewById(R.id.viewLoading);
        }
        ViewUtils.hide(viewById);
        // getString and the activity lookup below need an attached fragment. getString throws when
        // the fragment is detached, so the method stops here after loading is already hidden.
        if (!this.isAdded()) {
            return;
        }
        final FragmentActivity activity = this.getActivity();
        if (activity != null) {
            final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                final MessageDialogFragment instance = MessageDialogFragment.newInstance();
                instance.setTitle(this.getString(R.string.profile_error_card_exist));
                instance.setRightButton(this.getResources().getString(R.string.general_action_ok), () -> onCardExistDismissed());
                instance.show(supportFragmentManager, "TAG");
            }
        }
    }

    /**
     * Hides any error before showing loading, so this call never leaves both visible.
     */
    @Override
    public void showLoading() {
        final View root = this.getView();
        View viewById;
        if (root == null) {
            viewById = null;
        }
        else {
            viewById = root.findViewById(R.id.tvError);
        }
        ViewUtils.hide(viewById);
        final View root2 = this.getView();
        View viewById2;
        if (root2 == null) {
            viewById2 = null;
        }
        else {
            viewById2 = root2.findViewById(R.id.viewLoading);
        }
        ViewUtils.show(viewById2);
    }

    @Override
    public void hideLoading() {
        final View root = this.getView();
        View viewById;
        if (root == null) {
            viewById = null;
        }
        else {
            viewById = root.findViewById(R.id.viewLoading);
        }
        ViewUtils.hide(viewById);
    }

    /**
     * A null message is replaced by message_error_message formatted with an empty argument, so a
     * toast is still shown.
     */
    @Override
    public void showMessage(final String s) {
        String message = s;
        if (s == null) {
            message = this.getString(R.string.message_error_message, "");
        }
        this.showToast(message);
    }

    /**
     * Shows the generic unknown-error toast. Unlike onError, it leaves loading and tvError as they
     * are.
     */
    public void showUnknownError() {
        final String string = this.getString(R.string.unknown_error_message);
        this.showToast(string);
    }

    /**
     * RESULT_OK is set before finish so the host activity's caller receives it. getActivity is
     * checked each time because it returns null once the fragment is detached.
     */
    @Override
    public void finishWithResult() {
        Activity activity = this.getActivity();
        if (activity!=null){
            activity.setResult(Activity.RESULT_OK);
        }
        activity = this.getActivity();
        if (activity!=null){
            activity.finish();
        }
    }

    /**
     * Handles picker results by request code and ignores any result that is not RESULT_OK. Picking
     * a bank resets the city and branch labels to their prompts, and picking a city resets the
     * branch label. The presenter receives only the id, while the label shows the name from the
     * extras. For example, BANK_SELECTED_ID 5 leads to presenter.onBankSelected(5), and tvBank
     * shows BANK_SELECTED_NAME.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == bankRequestCode) {
                // getIntExtra returns 0 when the key is absent, so the id is null only when the
                // Intent itself is null.
                final Integer valueOf = data == null ? null : data.getIntExtra("BANK_SELECTED_ID", 0);
                final String stringExtra = data == null ? null : data.getStringExtra("BANK_SELECTED_NAME");
                this.presenter.onBankSelected(valueOf);
                final View root = this.getView();
                View viewById = null;
                View viewById2;
                if (root == null) {
                    viewById2 = null;
                }
                else {
                    viewById2 = root.findViewById(R.id.warningSelectBank);
                }
                ViewUtils.hide(viewById2);
                final View root2 = this.getView();
                View viewById3;
                if (root2 == null) {
                    viewById3 = null;
                }
                else {
                    viewById3 = root2.findViewById(R.id.tvBank);
                }
                ((TextViewEx)viewById3).setText(stringExtra);
                final View root3 = this.getView();
                View viewById4;
                if (root3 == null) {
                    viewById4 = null;
                }
                else {
                    viewById4 = root3.findViewById(R.id.tvCity);
                }
                ((TextViewEx)viewById4).setText(this.getString(R.string.select_city));
                final View root4 = this.getView();
                if (root4 != null) {
                    viewById = root4.findViewById(R.id.tvBranch);
                }
                ((TextViewEx)viewById).setText(this.getString(R.string.profile_select_bank_branch));
            }
            else if (requestCode == cityRequestCode) {
                final Integer valueOf2 = (data == null) ? null : data.getIntExtra("CITY_ID", 0);
                final String stringExtra2 = (data == null) ? null : data.getStringExtra("CITY_NAME");
                final View root5 = this.getView();
                View viewById5;
                if (root5 == null) {
                    viewById5 = null;
                }
                else {
                    viewById5 = root5.findViewById(R.id.tvCity);
                }
                ((TextViewEx)viewById5).setText(stringExtra2);
                final View root6 = this.getView();
                View viewById6;
                if (root6 == null) {
                    viewById6 = null;
                }
                else {
                    viewById6 = root6.findViewById(R.id.tvBranch);
                }
                ((TextViewEx)viewById6).setText(this.getString(R.string.profile_select_bank_branch));
                final View root7 = this.getView();
                View viewById7;
                if (root7 == null) {
                    viewById7 = null;
                }
                else {
                    viewById7 = root7.findViewById(R.id.warningSelectCity);
                }
                ViewUtils.hide(viewById7);
                this.presenter.onCitySelected(valueOf2);
            }
            else if (requestCode == branchRequestCode) {
                final Integer valueOf3 = (data == null) ? null : data.getIntExtra("BRANCH_ID", 0);
                final String stringExtra3 = (data == null) ? null : data.getStringExtra("BRANCH_NAME");
                final View root8 = this.getView();
                View viewById8;
                if (root8 == null) {
                    viewById8 = null;
                }
                else {
                    viewById8 = root8.findViewById(R.id.tvBranch);
                }
                ((TextViewEx)viewById8).setText(stringExtra3);
                this.presenter.onBranchSelected(valueOf3);
            }
        }
    }

    // Keeps only upper-case letters, whitespace and digits of the typed text.
    public static final CharSequence filterCapsAlnum(final CharSequence charSequence, final int start, final int end, final Spanned dest, final int dstart, final int dend) {
        // If the whole source already matches the pattern, it is returned unchanged. Otherwise
        // each char is tested alone and the ones that fail are dropped; for example, "AB-1 x"
        // becomes "AB1 " because '-' and lower-case 'x' fail. That is why AllCaps must run first.
        // The whole source is filtered, and start, end, dest and the offsets are not read.
        final String string = charSequence.toString();
        CharSequence s;
        if (new Regex("[A-Z\\s0-9]*").matches(string)) {
            if (charSequence == null) {
                s = "";
            }
            else {
                s = charSequence;
            }
        }
        else {
            final StringBuilder sb = new StringBuilder();
            final char[] charArray = charSequence.toString().toCharArray();
            char[] array;
            for (int length = (array = charArray).length, i = 0; i < length; ++i) {
                final char c = array[i];
                if (new Regex("[A-Z\\s0-9]*").matches(String.valueOf(c))) {
                    sb.append(String.valueOf(c));
                }
                else {
                    sb.append("");
                }
            }
            s = sb.toString();
        }
        return s;
    }

    /**
     * Hides loading and reveals tvError without changing its text. The message s is not used; the
     * toast always shows unknown_error_message.
     */
    @Override
    public void onError(final String s) {
        final View root = getView();
        View loadingView = null;
        if (root == null) {
            loadingView = null;
        }
        else {
            loadingView = root.findViewById(R.id.viewLoading);
        }
        ViewUtils.hide(loadingView);
        final View root2 = getView();
        View viewById = null;
        if (root2 == null) {
            viewById = null;
        }
        else {
            viewById = root2.findViewById(R.id.tvError);
        }
        ViewUtils.show(viewById);
        final String string = getString(R.string.unknown_error_message);
        showToast(string);
    }
    
    public static final class Companion
    {
        public Companion() {
        }
        
        /**
         * Builds the fragment with its arguments. Bundle.putSerializable accepts null, so
         * newInstance(false, null) opens the add form with no account.
         */
        public final BillingBankAccountFragment newInstance(final boolean b, final BillingBankAccount billingBankAccount) {
            final BillingBankAccountFragment billingBankAccountFragment = new BillingBankAccountFragment();
            final Bundle bundle = new Bundle();
            bundle.putBoolean(BillingBankAccountFragment.getIsEditKey(), b);
            bundle.putSerializable(BillingBankAccountFragment.getBillingAccountKey(), billingBankAccount);
            billingBankAccountFragment.setArguments(bundle);
            return billingBankAccountFragment;
        }
    }
}
