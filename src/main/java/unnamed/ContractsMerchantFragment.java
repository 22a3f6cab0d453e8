/*
 * Screen for paying a merchant's contract join fee: it shows the merchant card, the fee item, a
 * payment-method section and the total, and hands every user action to ContractPaymentPresenter.
 * The presenter drives it back through the view methods: showing or hiding the loading overlay,
 * filling merchant data, opening a web, LoPay or ZaloPay payment, and finally opening the success
 * screen. Child bindings are resolved lazily from the base class binding, so they only work once
 * that binding exists. Payment outcomes return through onActivityResult, which passes them to the
 * presenter and to the LoPay SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import lozi.loship_merchant.models.contracts_merchant.ContractsOrderParam;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.screens.contract_merchant.activity.ContractsMerchantSuccessActivity;
import lozi.loship_merchant.screens.lo_supply_order_process.review_order.payment.PaymentActivity;
import lozi.loship_merchant.screens.merchant_switcher.activity.MerchantSwitcherActivity;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;
import lozi.payment.payment_sdk.domain.entities.payments.card.PaymentCardFee;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import kotlin.LazyKt;

/**
 * Serves both as the presenter's view and as the click and dialog callback for its own items and
 * dialogs.
 */
public final class ContractsMerchantFragment extends BaseCollectionFragment<ContractPaymentPresenter> implements ContractsMerchantView, ViewClickListener, Callback2 {

    public static final Companion Companion = new Companion(null);

    /**
     * Each of the three is computed on first read and then cached by kotlin.Lazy. The two inner
     * bindings are reached through viewBindingLazy, so reading either one also fixes the main
     * binding.
     */
    public final Lazy viewBindingLazy;
    public final Lazy infoMerchantBindingLazy;
    public final Lazy infoMerchantPaymentBindingLazy;

    public ContractsMerchantFragment() {
        super();
        this.viewBindingLazy = LazyKt.lazy((Function0) (new ViewBindingLambda()));
        this.infoMerchantBindingLazy = LazyKt.lazy((Function0) (new InfoMerchantBindingLambda()));
        this.infoMerchantPaymentBindingLazy = LazyKt.lazy((Function0) (new PaymentBindingLambda()));
    }

    /**
     * Returns the root binding produced by getBindingInflater; the fragment's views are reached
     * through it.
     */
    public final FragmentContractsMerchantBinding getViewBinding() {
        FragmentContractsMerchantBinding binding = (FragmentContractsMerchantBinding) this.viewBindingLazy.getValue();
        return binding;
    }

    public final InfoMerchantBinding getInfoMerchantBinding() {
        InfoMerchantBinding binding = (InfoMerchantBinding) this.infoMerchantBindingLazy.getValue();
        return binding;
    }

    public final QuoteItemBinding2 getInfoMerchantPaymentBinding() {
        QuoteItemBinding2 binding = (QuoteItemBinding2) this.infoMerchantPaymentBindingLazy.getValue();
        return binding;
    }

    /**
     * Reveals the merchant card before filling it; the avatar goes through ImageLoader as a
     * rounded image.
     */
    public final void bindMerchantInfo(String avatar, String name, String address) {
        ConstraintLayout infoLayout = this.getInfoMerchantBinding().clInfoMerchant;
        Intrinsics.checkNotNullExpressionValue(infoLayout, "infoMerchantBinding.clInfoMerchant");
        ViewUtils.show(infoLayout);
        ImageLoader.loadRoundedImage(avatar, this.getInfoMerchantBinding().imgAvatar);
        this.getInfoMerchantBinding().tvName.setText(name);
        this.getInfoMerchantBinding().tvAddress.setText(address);
    }

    /**
     * Price text is the formatted number, a space and the currency string, for example
     * formatNumber(25000) followed by a space and the currency.
     */
    public final void bindPaymentItem(String title, String description, double price) {
        ConstraintLayout paymentLayout = this.getInfoMerchantPaymentBinding().ctlItem;
        Intrinsics.checkNotNullExpressionValue(paymentLayout, "infoMerchantPaymentBinding.clItemPayment");
        ViewUtils.show(paymentLayout);
        this.getInfoMerchantPaymentBinding().tvTitleItem.setText(title);
        this.getInfoMerchantPaymentBinding().tvDescriptionItem.setText(description);
        StringBuilder priceText = new StringBuilder();
        priceText.append(CurrencyFormatter.formatNumber(price));
        priceText.append(" ");
        priceText.append(ResourceUtils2.getString(lozi.loship_merchant.R.string.general_currency));
        this.getInfoMerchantPaymentBinding().tvPriceItem.setText(priceText.toString());
    }

    /**
     * The base setup runs first, then the presenter is asked to start loading, and its callbacks
     * fill this screen.
     */
    @Override
    public void initArgs() {
        super.initArgs();
        this.presenter.loadData();
    }

    /**
     * The base class calls this to inflate the layout; the shared function wraps
     * FragmentContractsMerchantBinding.inflate.
     */
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, androidx.viewbinding.ViewBinding> getBindingInflater() {
        return (Function3) InflateBindingFunction.INSTANCE;
    }

    @Override
    public ContractPaymentPresenter createPresenter() {
        return new ContractPaymentPresenter(this);
    }

    /**
     * Wires the toolbar back arrow to the host activity's back handling and the pay button to the
     * presenter.
     */
    @Override
    public void initObservers() {
        final ContractsMerchantFragment fragment = this;
        // The listener is a Kotlin function, so the lambda has to return Unit.
        this.getViewBinding().toolbar.setBackListener(() -> {
            onBackPressedClicked(fragment);
            return kotlin.Unit.INSTANCE;
        });
        this.getViewBinding().btnPayment.setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onRetryClicked(fragment, view);
            }

        }));
    }

    /**
     * Does nothing when the fragment is detached and has no activity.
     */
    public static final void onBackPressedClicked(ContractsMerchantFragment fragment) {
        Activity activity = (Activity) fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Despite its name, this starts payment through presenter.onPayClicked; the view argument is
     * not read.
     */
    public static final void onRetryClicked(ContractsMerchantFragment fragment, View view) {
        fragment.presenter.onPayClicked();
    }

    /**
     * Right-button action of the ready-to-pick-up dialog: it only removes the loading overlay.
     */
    public static final void onWarningConfirmed(ContractsMerchantFragment fragment) {
        fragment.hideLoading();
    }

    /**
     * Confirm action of the withdraw warning, which lets the presenter cancel the withdraw
     * request.
     */
    public static final void onCancelWithdrawConfirmed(ContractsMerchantFragment fragment) {
        fragment.presenter.cancelWithdraw();
    }

    /**
     * Back action of the withdraw warning: it only hides loading and leaves the request as it is.
     */
    public static final void onBackConfirmed(ContractsMerchantFragment fragment) {
        fragment.hideLoading();
    }

    /**
     * Loading is hidden first for any result. After that, one result may go to the presenter as a
     * web-payment cancel or as a completed transaction, and it is then always handed to the LoPay
     * SDK as well.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        hideLoading();
        // The web payment screen was closed without a result
        if (requestCode == 1044754 && resultCode == Activity.RESULT_CANCELED) {
            presenter.onPaymentCancelled();
        } else if (data != null) {
            // Only a result that carries this extra counts as a completed payment; a result
            // without it is ignored here.
            String transactionId = data.getStringExtra("RESULT_TRANSACTION");
            if (transactionId != null) {
                presenter.onPaymentCompleted(transactionId);
            }
        }

        // The LoPay SDK reads the same request and result codes. Its onStart reports a cancel, and
        // onEvent passes its two strings to payWithMomo.
        LoPaySdk.Companion.getInstance().handleActivityResult(requestCode, resultCode, data, new AnalyticsListener() {

            @Override
            public void onStart() {
                presenter.onPaymentCancelled();
                hideLoading();
            }

            @Override
            public void onEvent(String first, String second) {
                presenter.payWithMomo(first, second);
            }
        });

    }

    /**
     * Opens the payment screen for contracts; nothing happens when the fragment is detached.
     */
    @Override
    public void onConfirm() {
        PaymentActivity.Launcher launcher = PaymentActivity.launcher;
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        startActivity(launcher.newContractsIntent(activity));
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
    }

    public void onClick(View v) {

    }

    @Override
    public void initAdapter() {
        // The one section: the chosen payment method, keyed by its adapter type.
        addSection(Reflection.getOrCreateKotlinClass(PaymentMethodAdapter2.class));
    }

    /**
     * Uses the same adapter-class key as initAdapter, so it drops the payment-method section built
     * there.
     */
    @Override
    public void removePaymentMethod() {
        removeByType(Reflection.getOrCreateKotlinClass(PaymentMethodAdapter2.class));
    }

    /**
     * Both strings must be non-null, or Kotlin's check throws before anything opens. Finishing the
     * host activity after starting the success screen means back does not return here.
     */
    @Override
    public void showContractSuccess(int id, String paidByEateryManagerAt, String nameMerchant) {
        Intrinsics.checkNotNullParameter(paidByEateryManagerAt, "paidByEateryManagerAt");
        Intrinsics.checkNotNullParameter(nameMerchant, "nameMerchant");
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = ContractsMerchantSuccessActivity.Companion.createIntent(activity, id, paidByEateryManagerAt, nameMerchant);
            startActivity(intent);
            activity.finish();

        }
    }

    /**
     * Shown under a fixed tag, and only when a fragment manager is available.
     */
    @Override
    public void showConfirmImageDialog(ConfirmImageDialog dialogMessage) {
        Intrinsics.checkNotNullParameter(dialogMessage, "dialogMessage");
        FragmentManager manager = getFragmentManager();
        if (manager != null) {
            dialogMessage.show(manager, "ZALOAPP");
        }
    }

    /**
     * Hides the vLoading overlay that showLoading reveals; the two work as a pair.
     */
    @Override
    public void hideLoading() {
        RelativeLayout loadingView = this.getViewBinding().vLoading;
        Intrinsics.checkNotNullExpressionValue(loadingView, "viewBinding.vLoading");
        ViewUtils.hide((android.view.View) loadingView);
    }

    /**
     * Skipped entirely unless isActive() is true. Every "%s" in the description is replaced with
     * the code, case-sensitive, so for example 500 gives the description with "500" in place of
     * each "%s". The tag is the simple class name, "ConfirmDialog".
     */
    @Override
    public void showErrorDialog(int errorCode) {
        if (isActive()) {
            ConfirmDialog dialog = ConfirmDialog.Companion.newInstance();
            String title = ResourceUtils2.getString(lozi.loship_merchant.R.string.contract_dialog_error_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.contract_dialog_error_title)");
            dialog.setTitle(title);
            String description = ResourceUtils2.getString(lozi.loship_merchant.R.string.contract_dialog_error_description);
            Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.contract_dialog_error_description)");
            String placeholder = "%s";
            String code = String.valueOf(errorCode);
            String message = StringsKt.replace(description, placeholder, code, false);
            dialog.setDescription(message);
            String buttonText = ResourceUtils2.getString(lozi.loship_merchant.R.string.contract_dialog_error_button);
            Intrinsics.checkNotNullExpressionValue(buttonText, "getString(R.string.contract_dialog_error_button)");
            dialog.setButton(buttonText, NoOpAction.INSTANCE);
            FragmentManager manager = getFragmentManager();
            if (manager != null) {
                String tag = Reflection.getOrCreateKotlinClass(ConfirmDialog.class).getSimpleName();
                dialog.show(manager, tag);
                return;
            }
        }

    }

    @Override
    public void showLoading() {
        RelativeLayout loadingView = this.getViewBinding().vLoading;
        Intrinsics.checkNotNullExpressionValue(loadingView, "viewBinding.vLoading");
        ViewUtils.show((android.view.View) loadingView);
    }

    /**
     * The avatar, the name and the full address must all be present; any null throws before
     * anything is bound, and a null address object fails as soon as getFull is called.
     */
    @Override
    public void showMerchantInfo(EaterySojuModel merchant) {
        Intrinsics.checkNotNullParameter(merchant, "merchant");
        String avatar = merchant.getAvatar();
        Intrinsics.checkNotNullExpressionValue(avatar, "merchant.avatar");
        String name = merchant.getName();
        Intrinsics.checkNotNullExpressionValue(name, "merchant.name");
        String address = merchant.getAddress().getFull();
        Intrinsics.checkNotNullExpressionValue(address, "merchant.address.full");
        this.bindMerchantInfo(avatar, name, address);
        // The fee item always uses the fixed title and description strings; only its price comes
        // from the merchant.
        String title = ResourceUtils2.getString(lozi.loship_merchant.R.string.contract_merchant_item_payment_title);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.contract_merchant_item_payment_title)");
        String description = ResourceUtils2.getString(lozi.loship_merchant.R.string.contract_merchant_item_payment_desc);
        Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.contract_merchant_item_payment_desc)");
        Number joinFee = merchant.getCurrentContractJoinFee();
        // The join fee can arrive as any Number and is shown as a double. For example, 150000 is
        // shown as the formatted 150000.0 followed by the currency; no fee is shown as 0.
        double fee = joinFee == null ? 0.0D : joinFee.doubleValue();
        this.bindPaymentItem(title, description, fee);
    }

    /**
     * Replaces the item in the payment-method section with a new PaymentMethodAdapter2 built from
     * the method and the fee. It passes false for both flags and this fragment as the item's
     * callback.
     */
    @Override
    public void showPaymentMethodSelection(PaymentFeeMethod method, PaymentCardFee fee, boolean selected) {
        adapter.updateItem(Reflection.getOrCreateKotlinClass(PaymentMethodAdapter2.class), new PaymentMethodAdapter2(method, fee, false, false, this));
    }

    /**
     * Uses the same tag as the withdraw warning. Its single button only hides loading.
     */
    @Override
    public void showReadyToPickUpError() {
        if (isActive()) {
            final ContractsMerchantFragment fragment = this;
            MessageDialogFragment dialog = MessageDialogFragment.newInstance();
            dialog.setTitle(this.getString(lozi.loship_merchant.R.string.fragment_orders_readyToPickUpError));
            String buttonText = this.getString(lozi.loship_merchant.R.string.general_action_understand_1);
            dialog.setRightButton(buttonText, () -> onWarningConfirmed(fragment));
            FragmentManager manager = getFragmentManager();
            if (manager != null) {
                dialog.show(manager, "DIALOG_WARNING_REQUEST_WITHDRAW");
            }
        }

    }

    /**
     * The switcher is started from the host activity with request code 273, so its result goes to
     * the activity's onActivityResult and not to this fragment's. The slide animation must be set
     * right after the start call to apply to it.
     */
    @Override
    public void openMerchantSwitcher() {
        Activity activity = (Activity) getActivity();
        if (activity != null) {
            activity.startActivityForResult(MerchantSwitcherActivity.createIntentWithReviewFlag(getActivity(), true, true), 273);
            activity.overridePendingTransition(lozi.loship_merchant.R.anim.slide_from_right, lozi.loship_merchant.R.anim.slide_to_left);
        }
    }

    /**
     * Request code 1044754 is the one onActivityResult checks to spot a cancelled web payment.
     */
    @Override
    public void openPaymentWeb(String transactionId, PaymentMethodName paymentMethodName) {
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        Intrinsics.checkNotNullParameter(paymentMethodName, "paymentMethodName");
        PaymentWebFragment webFragment = PaymentWebFragment.Companion.newInstance(transactionId, paymentMethodName);
        addFragmentForResult(webFragment, 1044754, "WEB_PAY");
    }

    /**
     * The total is built as formatted amount, a space, then the currency string, the same layout
     * as the fee item price.
     */
    @Override
    public void showTotalAmount(double amount) {
        SpannableStringBuilder totalText = SpanBuilder.build(CurrencyFormatter.formatNumber(amount), " ", ResourceUtils2.getString(lozi.loship_merchant.R.string.general_currency));
        this.getViewBinding().tvTotalAmount.setText(totalText);
    }

    /**
     * Two choices: the right button has the presenter cancel the withdraw request, and the left
     * button only hides loading. Both the title and the text size are set before showing.
     */
    @Override
    public void showWithdrawWarning() {
        if (isActive()) {
            final ContractsMerchantFragment fragment = this;
            MessageDialogFragment dialog = MessageDialogFragment.newInstance();
            String message = getString(lozi.loship_merchant.R.string.content_dialog_warning_requesting_withdraw);
            dialog.setTitle(message);
            dialog.setTextStyle(1);
            String confirmText = getString(lozi.loship_merchant.R.string.action_confirm_cancel_request_withdraw);
            dialog.setRightButton(confirmText, () -> onCancelWithdrawConfirmed(fragment));
            dialog.setTextSize(ResourceUtils2.getResources().getDimension(lozi.loship_merchant.R.dimen.text_size_nano));
            dialog.setLeftButton(getString(lozi.loship_merchant.R.string.actionbar_back), () -> onBackConfirmed(fragment));
            FragmentManager manager = getFragmentManager();
            if (manager != null) {
                dialog.show(manager, "DIALOG_WARNING_REQUEST_WITHDRAW");
            }
        }
    }

    /**
     * The order parameter must be non-null, but only the amount and the fee are passed to the
     * LoPay SDK. Nothing starts when the fragment is detached.
     */
    @Override
    public void startLoPayment(double amount, double fee, ContractsOrderParam orderParam) {
        Intrinsics.checkNotNullParameter(orderParam, "orderParam");
        LoPaySdk sdk = LoPaySdk.Companion.getInstance();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            sdk.startPayment(activity, amount, fee);
        }
    }

    /**
     * Hands the ZaloPay token, a fixed return link and the presenter's listener to the payment
     * SDK, which reports the outcome through that listener.
     */
    @Override
    public void startZaloPayment(String zpTransToken, PaymentListener listener) {
        Intrinsics.checkNotNullParameter(zpTransToken, "zpTransToken");
        Intrinsics.checkNotNullParameter(listener, "paymentListener");
        PaymentSdk paymentSdk = PaymentSdk.INSTANCE;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            PaymentSdk.startPayment(activity, zpTransToken, "loshipmerchant://contract", listener);
        }
    }

    /**
     * Factory holder; newInstance takes no arguments, so the fragment carries no arguments bundle.
     */
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ContractsMerchantFragment newInstance() {
            return new ContractsMerchantFragment();
        }
    }

    /**
     * Casts the base class binding to this screen's binding type; it is used only through
     * viewBindingLazy.
     */
    final class ViewBindingLambda extends Lambda<FragmentContractsMerchantBinding> implements Function0<FragmentContractsMerchantBinding> {

        ViewBindingLambda() {
            super(0);
        }

        @Override
        public final FragmentContractsMerchantBinding invoke() {
            return (FragmentContractsMerchantBinding) ContractsMerchantFragment.this.getBinding();
        }
    }

    /**
     * Reads the merchant-info include from the main binding, so resolving it also resolves the
     * main binding.
     */
    final class InfoMerchantBindingLambda extends Lambda<InfoMerchantBinding> implements Function0<InfoMerchantBinding> {

        InfoMerchantBindingLambda() {
            super(0);
        }

        @Override
        public final InfoMerchantBinding invoke() {
            FragmentContractsMerchantBinding binding = ContractsMerchantFragment.this.getViewBinding();
            return binding.layoutInfoMerchant;
        }
    }

    /**
     * Reads the payment-item include from the main binding; its type is QuoteItemBinding2.
     */
    final class PaymentBindingLambda extends Lambda<QuoteItemBinding2> implements Function0<QuoteItemBinding2> {

        PaymentBindingLambda() {
            super(0);
        }

        @Override
        public final QuoteItemBinding2 invoke() {
            FragmentContractsMerchantBinding binding = ContractsMerchantFragment.this.getViewBinding();
            return binding.layoutItemPayment;
        }
    }
}
