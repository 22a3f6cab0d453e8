/*
 * Lists payment and fee methods in a collection screen and reports the outcome to its host
 * activity. The presenter made in createPresenter drives the screen through the view methods. The
 * show methods fill a whole item class at once with adapter.setItems, while the add methods place
 * items one by one at their list index with setItemAt. Item clicks go back through the listener
 * methods to the presenter. Confirming finishes the activity with RESULT_OK, the back button
 * finishes it with RESULT_CANCELED, and the three dialog methods lead to the presenter, the
 * invoice update screen or a web page.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.screens.lo_supply_order_process.review_order.invoice_screen.update.UpdateInvoiceActivity;
import lozi.loship_merchant.screens.web.WebPageActivity;
import lozi.loship_merchant.widget.ActionBarMerchant;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

public final class PaymentMethodsFragment extends BaseCollectionFragment<PaymentFeeMethodView>
        implements DebtPaymentListener, PaymentMethodsView, SelectablePaymentMethodListener {
    /**
     * Single shared Companion; the marker constructor only delegates to the no-argument one, so
     * null is accepted here.
     */
    public static final Companion Companion = new Companion(null);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        ViewUtils.setOnClick(view == null ? null : view.findViewById(R.id.layout_root), NoOpCallbackD.INSTANCE);
        // setupActionBar dereferences its action bar lookup, so it has to run after the view is
        // created, as it does here.
        setupActionBar();
        Bundle arguments = getArguments();
        // Each flag falls back to false when the fragment has no arguments or the key is absent.
        boolean isFromAdvertisement = arguments == null ? false : arguments.getBoolean("IS_FROM_ADVERTISEMENT", false);
        arguments = getArguments();
        boolean isFromFreeship = arguments == null ? false : arguments.getBoolean("IS_FROM_FREESHIP", false);
        arguments = getArguments();
        boolean isFromContracts = arguments == null ? false : arguments.getBoolean("IS_FROM_CONTRACTS", false);
        // The three flags reach the presenter only if it exists at this point; otherwise they are
        // dropped.
        PaymentFeeMethodView paymentFeeMethodView = presenter;
        if (paymentFeeMethodView != null) {
            paymentFeeMethodView.setFeeOptions(isFromAdvertisement, isFromFreeship, isFromContracts);
        }
    }

    @Override
    public void showDebtMethods(List<PaymentFeeMethod> paymentFeeMethods) {
        // merchant debt
        ArrayList<AdapterItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(paymentFeeMethods, 10));
        for (PaymentFeeMethod feeMethod : paymentFeeMethods) {
            items.add(new DebtPaymentMethodItem(feeMethod, this));
        }
        // The whole list goes to the adapter under the DebtPaymentMethodItem class in one call,
        // unlike addPaymentFeeItems, which sets items one index at a time.
        adapter.setItems(DebtPaymentMethodItem.class, items);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Sets single items for the header and for the spacing item, the latter drawn with the
     * main_app color; the item classes themselves are added in initAdapter.
     */
    @Override
    public void registerAdapters() {
        adapter.setItem(DebtHeaderItem.class, new DebtHeaderItem());
        adapter.setItem(SpacingAdapter.class, new SpacingAdapter(20, ResourceUtils2.getColor(R.color.main_app)));
    }

    @Override
    public void addPaymentFeeItems(List<PaymentFeeMethod> paymentFeeMethods) {
        Iterable<PaymentFeeMethod> methods = paymentFeeMethods;
        int index = 0;

        for (Iterator<PaymentFeeMethod> iterator = methods.iterator(); iterator.hasNext(); ++index) {
            PaymentFeeMethod feeMethod = iterator.next();
            int currentIndex = index;
            // index only turns negative after int overflow past Integer.MAX_VALUE items, and
            // throwIndexOverflow then throws instead of writing at a negative index.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            DebtPaymentMethodItem item = new DebtPaymentMethodItem(feeMethod, this);
            // The n-th method is set at index n for the DebtPaymentMethodItem class, so a list of
            // three methods writes indices 0, 1 and 2.
            adapter.setItemAt(DebtPaymentMethodItem.class, currentIndex, item);
        }
    }


    /**
     * Payment method clicks ask the presenter for the method's details, while onFeeMethodSelected
     * below asks it to select the fee method; both do nothing when there is no presenter.
     */
    @Override
    public void onPaymentMethodSelected(PaymentFeeMethod paymentMethod) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        PaymentFeeMethodView paymentFeeMethodView = presenter;
        if (paymentFeeMethodView != null) {
            paymentFeeMethodView.showFeeMethodDetails(paymentMethod);
        }
    }

    @Override
    public void onFeeMethodSelected(PaymentFeeMethod feeMethod) {
        PaymentFeeMethodView presenter = this.presenter;
        if (presenter != null) {
            presenter.selectFeeMethod(feeMethod);
        }
    }

    /**
     * Opens the bank list for the chosen method name as a child fragment of this one.
     */
    @Override
    public void onPaymentMethodNameSelected(PaymentMethodName paymentMethod) {
        PaymentBankListFragment fragment = PaymentBankListFragment.newInstance(paymentMethod);
        addChildFragment(this, fragment);
    }


    @Override
    public void onPaymentFeeConfirmed(PaymentFeeMethod payfee) {
        // Marks the host activity's result as RESULT_OK before closing it, the counterpart of the
        // RESULT_CANCELED set by the back action in setupActionBar; getActivity is read before
        // each step, so a detached fragment skips both.
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
        }
        activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void showErrorMessage() {
        String message = this.getString(R.string.message_error);
        showToast(message);
    }

    @Override
    public void initAdapter() {
        // Adds the five item classes that the setItems and setItemAt calls in this fragment use as
        // keys.
        addItem(SelectablePaymentMethodItem.class);
        addItem(DebtHeaderItem.class);
        addItem(PaymentMethodItem.class);
        addItem(SpacingAdapter.class);
        addItem(DebtPaymentMethodItem.class);
    }


    @Override
    public void onViewReady(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewReady(view, container, savedInstanceState);
    }

    /**
     * The positive button hands paymentFeeMethod back to presenter.showFeeMethod, while the back
     * button runs the shared no-op callback.
     */
    @Override
    public void showTurnOnInvoiceDialog(PaymentFeeMethod paymentFeeMethod) {
        ConfirmDialog dialog = ConfirmDialog.Companion.newInstance();
        String text = this.getString(R.string.allow_turn_on_invoice);
        dialog.setTitle(text);
        text = this.getString(R.string.allow_turn_on_invoice_des);
        dialog.setMessage(text);
        text = this.getString(R.string.allow_turn_on_invoice_positive);

        final class TurnOnInvoiceAction extends Lambda<Unit> implements Function0<Unit> {
            public TurnOnInvoiceAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                this.execute();
                return Unit.INSTANCE;
            }

            public final void execute() {
                presenter.showFeeMethod(paymentFeeMethod);
            }
        }
        dialog.setPositiveButton(text, new TurnOnInvoiceAction());
        text = this.getString(R.string.actionbar_back);
        dialog.setNegativeButton(text, NoOpCallbackH.INSTANCE);
        FragmentManager manager = this.getFragmentManager();
        // checkNotNull throws when getFragmentManager returns null, as it does while the fragment
        // is not attached.
        Intrinsics.checkNotNull(manager);
        dialog.show(manager, "showDialogTurnOnInvoice");
    }

    /**
     * The positive button opens UpdateInvoiceActivity on top of this screen; nothing here finishes
     * the current activity.
     */
    @Override
    public void showInvalidInvoiceDialog() {
        ConfirmDialog dialog = ConfirmDialog.Companion.newInstance();
        String text = this.getString(R.string.invoice_invalid_title);
        dialog.setTitle(text);
        text = this.getString(R.string.invoice_invalid_des);
        dialog.setMessage(text);
        text = this.getString(R.string.invoice_invalid_positive);

        final class UpdateInvoiceAction extends Lambda<Unit> implements Function0<Unit> {
            public UpdateInvoiceAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                this.execute();
                return Unit.INSTANCE;
            }

            public final void execute() {
                startActivity(UpdateInvoiceActivity.launcher.newIntent(getContext(), 0));
            }
        }

        dialog.setPositiveButton(text, new UpdateInvoiceAction());
        text = this.getString(R.string.actionbar_back);
        dialog.setNegativeButton(text, NoOpCallbackF.INSTANCE);
        FragmentManager manager = this.getFragmentManager();
        Intrinsics.checkNotNull(manager);
        dialog.show(manager, "showDialogInvalidInvoice");
    }

    /**
     * The positive button opens WebPageActivity with the fragment_merchant_losupply_debt string as
     * title and a fixed web address; the back button runs the shared no-op callback.
     */
    @Override
    public void showDebtDialog() {
        ConfirmDialog dialog = ConfirmDialog.Companion.newInstance();
        String text = this.getString(R.string.not_allow_using_debt);
        dialog.setTitle(text);
        text = this.getString(R.string.not_allow_using_debt_des);
        dialog.setMessage(text);
        text = this.getString(R.string.merchant_debt_see_more);

        final class SeeMoreDebtAction extends Lambda<Unit> implements Function0<Unit> {
            public SeeMoreDebtAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                this.execute();
                return Unit.INSTANCE;
            }

            public final void execute() {
                startActivity(WebPageActivity.newIntent(getContext(), getString(R.string.fragment_merchant_losupply_debt),
                        "https://partner.example/doi-tac/thanh-toan-cong-no/"));
            }
        }
        dialog.setPositiveButton(text, new SeeMoreDebtAction());
        text = this.getString(R.string.actionbar_back);
        dialog.setNegativeButton(text, NoOpCallbackL.INSTANCE);
        FragmentManager manager = this.getFragmentManager();
        Intrinsics.checkNotNull(manager);
        dialog.show(manager, "showDialogTurnOnInvoice");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_money_layout;
    }

    /**
     * The presenter is built around this fragment, the PaymentMethodsView it drives through the
     * show and add methods.
     */
    @Override
    public PaymentFeeMethodView createPresenter() {
        return new PaymentMethodPresenter(this);
    }

    /**
     * Sets one PaymentMethodItem per method at its index, each carrying the same forAds flag;
     * overflow is handled as in addPaymentFeeItems.
     */
    @Override
    public void addMethodItems(List<? extends PaymentFeeMethod> mPaymentMethods,
                               boolean forAds) {
        Iterable<? extends PaymentFeeMethod> methods = mPaymentMethods;
        int index = 0;

        for (Iterator<? extends PaymentFeeMethod> iterator = methods.iterator(); iterator.hasNext(); ++index) {
            PaymentFeeMethod feeMethod = iterator.next();
            int currentIndex = index;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            PaymentMethodItem paymentMethodItem =
                    new PaymentMethodItem(feeMethod, forAds, this);

            adapter.setItemAt(PaymentMethodItem.class, currentIndex, paymentMethodItem);
        }
    }

    /**
     * The back action sets RESULT_CANCELED on the host activity and finishes it, reading
     * getActivity again for each step. The view and its action bar must already exist, because the
     * lookup result is used without a null check.
     */
    public final void setupActionBar() {
        View view = getView();

        final class BackAction extends Lambda<Unit> implements Function0<Unit> {
            public BackAction() {
                super(0);
            }

            public final void execute() {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.setResult(Activity.RESULT_CANCELED);
                }
                Activity currentActivity = getActivity();
                if (currentActivity != null) {
                    currentActivity.finish();
                }
            }

            @Override
            public Unit invoke() {
                execute();
                return Unit.INSTANCE;
            }
        }

        ((ActionBarMerchant) (view == null ? null : view.findViewById(R.id.actionbar))).setBackListener(new BackAction());
    }

    @Override
    public void showPaymentMethods(List<? extends PaymentFeeMethod> mPaymentMethods,
                                   boolean forAds) {
        Iterable<? extends PaymentFeeMethod> methods = mPaymentMethods;
        Collection<AdapterItem> items =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(methods, 10));
        Iterator<? extends PaymentFeeMethod> iterator;
        PaymentFeeMethod feeMethod;

        // The add sits in the loop's update clause, so it runs after the body has assigned
        // feeMethod; each method becomes exactly one item in list order, so [A, B] gives items for
        // A and then B.
        for (iterator = methods.iterator(); iterator.hasNext(); items.add(new PaymentMethodItem(feeMethod, forAds, this))) {
            feeMethod = iterator.next();
        }
        // All PaymentMethodItem entries are handed over in one call, in contrast to
        // addMethodItems.
        adapter.setItems(PaymentMethodItem.class, (List<AdapterItem>) items);
    }

    /**
     * Sets a SelectablePaymentMethodItem at each method's index; overflow is handled as in
     * addPaymentFeeItems.
     */
    @Override
    public void addDebtItems(List<? extends PaymentFeeMethod> mPaymentMethods) {
        Iterable<? extends PaymentFeeMethod> methods = mPaymentMethods;
        int index = 0;

        for (Iterator<? extends PaymentFeeMethod> iterator = methods.iterator(); iterator.hasNext(); ++index) {
            PaymentFeeMethod feeMethod = iterator.next();
            int currentIndex = index;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            final class EnableContinueAction extends Lambda<Unit> implements Function0<Unit> {
                public EnableContinueAction() {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    this.execute();
                    return Unit.INSTANCE;
                }

                public final void execute() {
                    enableContinueButton();
                }
            }

            // A new callback is made for each item, but every one of them only calls
            // enableContinueButton on this fragment.
            SelectablePaymentMethodItem selectablePaymentMethodItem = new SelectablePaymentMethodItem(feeMethod, this, new EnableContinueAction());

            adapter.setItemAt(SelectablePaymentMethodItem.class, currentIndex, selectablePaymentMethodItem);
        }
    }

    /**
     * Builds the same items as addDebtItems, but collects them into one list and sets it under
     * SelectablePaymentMethodItem in a single setItems call.
     */
    @Override
    public void showDebtItems(List<? extends PaymentFeeMethod> mPaymentMethods) {
        Iterable<? extends PaymentFeeMethod> methods = mPaymentMethods;
        ArrayList<AdapterItem> items =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(methods, 10));
        Iterator<? extends PaymentFeeMethod> iterator = methods.iterator();

        while (iterator.hasNext()) {
            PaymentFeeMethod paymentFeeMethod = iterator.next();

            final class EnableContinueAction extends Lambda<Unit> implements Function0<Unit> {
                public EnableContinueAction() {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    this.execute();
                    return Unit.INSTANCE;
                }

                public final void execute() {
                    enableContinueButton();
                }
            }

            SelectablePaymentMethodItem selectablePaymentMethodItem = new SelectablePaymentMethodItem(
                    paymentFeeMethod, this, new EnableContinueAction());

            items.add(selectablePaymentMethodItem);
        }
        adapter.setItems(SelectablePaymentMethodItem.class, items);
    }

    /**
     * Enables continue_to_payment and binds its click to presenter.showEmptyState; calling it
     * again just re-enables the button and sets an equivalent click action. The view must exist,
     * since the button lookup is dereferenced without a check.
     */
    @Override
    public void enableContinueButton() {
        View view = this.getView();
        ((Button) (view == null ? null : view.findViewById(R.id.continue_to_payment))).setEnabled(true);
        View root = this.getView();

        final class ContinueClickAction extends Lambda<Unit> implements Function0<Unit> {
            public ContinueClickAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                this.execute();
                return Unit.INSTANCE;
            }

            public final void execute() {
                presenter.showEmptyState();
            }
        }

        ViewUtils.setOnClick(root != null ? root.findViewById(R.id.continue_to_payment) : null, new ContinueClickAction());
    }

    /**
     * newInstance stores the bundle as arguments. onActivityCreated reads IS_FROM_ADVERTISEMENT, IS_FROM_FREESHIP
     * and IS_FROM_CONTRACTS from it.
     */
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PaymentMethodsFragment newInstance(Bundle arg) {
            PaymentMethodsFragment addMoneyFragment = new PaymentMethodsFragment();
            addMoneyFragment.setArguments(arg);
            return addMoneyFragment;
        }
    }


}
