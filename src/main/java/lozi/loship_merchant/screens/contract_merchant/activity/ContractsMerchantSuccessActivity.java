/*
 * Shows a contract confirmation built from a join fee, a payment time and a merchant name, then
 * offers ways onward. Companion puts those three values in the intent, and lazy delegates read
 * each back on first use. bindComponent sets the action bar logo and fills the three texts.
 * bindEvents wires four buttons: menu and management open HomeActivity with a flag extra, home
 * opens it with the enter transition, and view store asks the EateryPresenter to refresh.
 * showEatery opens the store, and back presses are ignored, so the buttons are the only way out.
 */
package lozi.loship_merchant.screens.contract_merchant.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivityMVP;
import lozi.loship_merchant.common.delegate.ActivityViewBindingDelegate;
import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.screens.home.activity.HomeActivity;
import lozi.loship_merchant.widget.ActionBarMerchant;

import unnamed.ActivityBindingKt;
import unnamed.DeviceUtils;
import unnamed.KeyboardUtils;
import unnamed.ResourceUtils2;
import unnamed.BasePresenter2;
import unnamed.ContractsMerchantSuccessBinding;
import unnamed.DateUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.LoshipLauncher;
import unnamed.EateryPresenter;
import unnamed.EateryView;
import unnamed.CurrencyFormatter;
import unnamed.NumberFormatUtils;
import unnamed.TextFormatUtils;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import unnamed.SpanBuilder;
import kotlin.text.StringsKt;
import kotlin.Unit;
import unnamed.ViewUtils;

public final class ContractsMerchantSuccessActivity extends BaseActivityMVP<EateryPresenter> implements EateryView {
    /**
     * getBinding reads index 0, the binding reference set in the static block.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public static final Companion Companion;
    public final ActivityViewBindingDelegate bindingDelegate = ActivityBindingKt.activityViewBinding(this, SuccessBindingInflater.INSTANCE);
    /**
     * Each lazy delegate reads its intent extra on first access and keeps that value, so a later
     * change of intent is not seen.
     */
    public final Lazy joinFee$delegate;
    public final Lazy paidByEateryManagerAt$delegate;
    public final Lazy merchantName$delegate;

    static {
        KProperty[] properties = new KProperty[4];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ContractsMerchantSuccessActivity.class), "binding", "getBinding()Llozi/loship_merchant/databinding/ActivityContractsMerchantSuccessBinding;");
        Reflection.property1(bindingProperty);
        properties[0] = bindingProperty;
        $$delegatedProperties = properties;
        Companion = new Companion((DefaultConstructorMarker) null);
    }

    /**
     * The providers read the intent only when invoked, since getIntent() has no value yet while
     * the activity is being constructed.
     */
    public ContractsMerchantSuccessActivity() {
        final class JoinFeeProvider extends Lambda<Integer> implements Function0<Integer> {
            @Override
            public Integer invoke() {
                return readJoinFee();
            }

            public final int readJoinFee() {
                // A missing JOIN_FEE reads as 0.
                return ContractsMerchantSuccessActivity.this.getIntent().getIntExtra("JOIN_FEE", 0);
            }

            public JoinFeeProvider() {
                super(0);
            }
        }
        this.joinFee$delegate = LazyKt.lazy(new JoinFeeProvider());
        final class PaidAtProvider extends Lambda<String> implements Function0<String> {
            @Override
            public final String invoke() {
                // Null when the extra is missing; bindComponent turns that into an empty string.
                return ContractsMerchantSuccessActivity.this.getIntent().getStringExtra("PAID_BY_EATERY_MANAGER_AT");
            }

            public PaidAtProvider() {
                super(0);
            }
        }
        this.paidByEateryManagerAt$delegate = LazyKt.lazy(new PaidAtProvider());
        final class MerchantNameProvider extends Lambda<String> implements Function0<String> {
            @Override
            public final String invoke() {
                return ContractsMerchantSuccessActivity.this.getIntent().getStringExtra("MERCHANT_NAME");
            }

            public MerchantNameProvider() {
                super(0);
            }
        }
        this.merchantName$delegate = LazyKt.lazy(new MerchantNameProvider());
    }

    /**
     * Static accessor that lets the local action classes reach this activity's presenter.
     */
    public static final BasePresenter2 presenterOf(ContractsMerchantSuccessActivity activity) {
        return activity.presenter;
    }

    public final int getJoinFee() {
        // The lazy value is a boxed Integer, so it is unboxed through Number.
        return ((Number) joinFee$delegate.getValue()).intValue();
    }

    public final String getMerchantName() {
        return (String) merchantName$delegate.getValue();
    }

    public final String getPaidByEateryManagerAt() {
        return (String) paidByEateryManagerAt$delegate.getValue();
    }

    @Override
    public EateryPresenter createPresenter() {
        return new EateryPresenter(this);
    }

    public final void openHome() {
        startActivity(new Intent(this, HomeActivity.class));
        // Only this route applies the enter transition; the menu and management routes don't.
        overridePendingTransitionEnter();
    }

    public final void openMenuMerchant() {
        Intent intent = new Intent(this, HomeActivity.class);
        // Differs from openManagementMerchant only in which boolean extra is set.
        intent.putExtra("OPEN_MENU_MERCHANT", true);
        startActivity(intent);
    }

    public final void openManagementMerchant() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("OPEN_MANAGEMENT_MERCHANT", true);
        startActivity(intent);
    }

    /**
     * Fills three texts from string templates, putting a value in place of the %s placeholder in
     * each.
     */
    public final void bindContractInfo(int joinFee, String paidByEateryManagerAt, String merchantName) {
        String description = ResourceUtils2.getString(R.string.contracts_description);
        SpannableStringBuilder descriptionBuilder = new SpannableStringBuilder(description);
        // The price is the formatted fee, a space and the currency label joined into one span.
        SpannableStringBuilder price = SpanBuilder.build(CurrencyFormatter.formatNumber(joinFee), " ", ResourceUtils2.getString(R.string.general_currency));
        SpanBuilder spanBuilder = SpanBuilder.of(descriptionBuilder);
        // spanBuilder styles descriptionBuilder itself, which is why that same builder, not the
        // plain string, is set on textDescription below.
        spanBuilder.replace("%s", merchantName);
        spanBuilder.setTypeface(KeyboardUtils.INSTANCE.getTypeface(ResourceUtils2.getContext()));
        spanBuilder.setColor(ResourceUtils2.getColor(R.color.black_33));
        spanBuilder.apply();
        ContractsMerchantSuccessBinding binding = getBinding();
        binding.textDescription.setText(descriptionBuilder);
        TextView priceText = binding.textPrice;
        String priceTemplate = ResourceUtils2.getString(R.string.contracts_price);
        String priceValue = price.toString();
        // Case-sensitive replace of every %s (ignoreCase is false); the price span is flattened to
        // plain text here.
        priceText.setText(StringsKt.replace(priceTemplate, "%s", priceValue, false));
        TextView dateText = binding.textDate;
        String dateTemplate = ResourceUtils2.getString(R.string.contracts_date);
        // An empty value, as bindComponent passes when the extra is missing, goes to DateUtils
        // unchanged.
        String paidDate = DateUtils.formatDateTime(paidByEateryManagerAt);
        dateText.setText(StringsKt.replace(dateTemplate, "%s", paidDate, false));
    }

    @Override
    public void showEatery(EateryModel eateryModel) {
        // Any exception while choosing or launching is only printed, so a failed launch leaves the
        // user on this screen.
        try {
            // When the check passes, the order is a non-empty username, then a non-empty slug,
            // then the fallback with the username, which may be null or empty.
            if (DeviceUtils.isAppInstalled(ResourceUtils2.getContext())) {
                CharSequence username = eateryModel.getUsername();
                int zero = 0;
                // The ternary yields 0 only for a non-null, non-empty username; for example, an
                // empty username yields 1 and falls through to the slug check.
                if ((username != null && username.length() != 0 ? 0 : 1) == 0) {
                    LoshipLauncher.openByUsername(ResourceUtils2.getContext(), eateryModel.getUsername());
                } else {
                    CharSequence slug = eateryModel.getSlug();
                    if ((slug == null || slug.length() == 0 ? 1 : zero) == 0) {
                        LoshipLauncher.openBySlug(ResourceUtils2.getContext(), eateryModel.getSlug());
                    } else {
                        LoshipLauncher.openFallback(ResourceUtils2.getContext(), eateryModel.getUsername());
                    }
                }
            } else {
                // When the check fails, the fallback is used whatever the username or slug hold.
                LoshipLauncher.openFallback(ResourceUtils2.getContext(), eateryModel.getUsername());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void bindComponent() {
        super.bindComponent();
        ActionBarMerchant actionBar = getBinding().actionBar;
        actionBar.showLogo();
        actionBar.setLogo(R.drawable.ic_logo_action_bar);
        int joinFee = getJoinFee();
        String paidAt = getPaidByEateryManagerAt();
        // Missing extras become empty strings before binding.
        String paidAtOrEmpty = paidAt == null ? "" : paidAt;
        String merchantName = getMerchantName();
        bindContractInfo(joinFee, paidAtOrEmpty, merchantName != null ? merchantName : "");
    }

    @Override
    public void bindEvents() {
        // Each local class adapts one action to the Function0 that ViewUtils.setOnClick takes.
        ContractsMerchantSuccessBinding binding = getBinding();
        final class OpenMenuAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                openMenu();
                return Unit.INSTANCE;
            }

            public final void openMenu() {
                ContractsMerchantSuccessActivity.this.openMenuMerchant();
            }

            public OpenMenuAction() {
                super(0);
            }
        }
        ViewUtils.setOnClick(binding.buttonMenu, new OpenMenuAction());
        final class OpenManagementAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                openManagement();
                return Unit.INSTANCE;
            }

            public final void openManagement() {
                ContractsMerchantSuccessActivity.this.openManagementMerchant();
            }

            public OpenManagementAction() {
                super(0);
            }
        }
        ViewUtils.setOnClick(binding.buttonManagement, new OpenManagementAction());
        final class RequestEateryAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                requestEatery();
                return Unit.INSTANCE;
            }

            /**
             * Only asks the presenter to refresh; this activity opens a store only from
             * showEatery.
             */
            public final void requestEatery() {
                ((EateryPresenter) ContractsMerchantSuccessActivity.presenterOf(ContractsMerchantSuccessActivity.this)).refresh();
            }

            public RequestEateryAction() {
                super(0);
            }
        }
        ViewUtils.setOnClick(binding.buttonViewStore, new RequestEateryAction());
        final class OpenHomeAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                goHome();
                return Unit.INSTANCE;
            }

            public final void goHome() {
                ContractsMerchantSuccessActivity.this.openHome();
            }

            public OpenHomeAction() {
                super(0);
            }
        }
        ViewUtils.setOnClick(binding.buttonHome, new OpenHomeAction());
    }

    /**
     * Reads the binding from the delegate built with SuccessBindingInflater, through the index-0
     * property reference.
     */
    public final ContractsMerchantSuccessBinding getBinding() {
        return (ContractsMerchantSuccessBinding) bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public void _$_clearFindViewByIdCache() {
    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Keys must match those read by the lazy providers; joinFee is stored as an int extra.
         */
        public final Intent createIntent(Activity activity, int joinFee, String paidByEateryManagerAt, String merchantName) {
            Intent intent = new Intent(activity, ContractsMerchantSuccessActivity.class);
            intent.putExtra("PAID_BY_EATERY_MANAGER_AT", paidByEateryManagerAt);
            intent.putExtra("JOIN_FEE", joinFee);
            intent.putExtra("MERCHANT_NAME", merchantName);
            return intent;
        }
    }
}
