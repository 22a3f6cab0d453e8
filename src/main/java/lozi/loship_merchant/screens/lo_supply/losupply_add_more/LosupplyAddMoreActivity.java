/*
 * Shows the screen for adding more items from one supplier, with a running cart total. onCreate
 * reads the supplier id from the Intent and shows the current total from CheckoutCache. When an id
 * is present, it adds LosupplyAddMoreFragment, but only on a fresh start, and subscribes to the
 * EventBus so that dish-change events refresh the total. The subscription lives in
 * compositeDisposable and is cleared in onDestroy. Both back paths pop one fragment or close the
 * screen, and confirm closes it with RESULT_OK.
 */
package lozi.loship_merchant.screens.lo_supply.losupply_add_more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;
import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.widget.ActionBarMerchant;
import lozi.loship_merchant.widget.TextViewEx;

import unnamed.CheckoutCache;
import unnamed.EventBus;
import unnamed.CurrencyFormatter;
import unnamed.NumberFormatUtils;
import unnamed.TextFormatUtils;
import unnamed.FragmentNavigator3;
import unnamed.LosupplyAddMoreFragment;
import unnamed.ResourceIds5;
import unnamed.ResourceUtils2;
import unnamed.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import io.reactivex.disposables.CompositeDisposable;

public final class LosupplyAddMoreActivity extends BaseActivity {
    public static final LosupplyAddMoreNavigator Companion = new LosupplyAddMoreNavigator();
    /**
     * Holds the event-bus subscription so onDestroy can drop it.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * -1 means the Intent carried no supplier id; then no fragment or event subscription is set
     * up.
     */
    public int supplierId;

    public static final class LosupplyAddMoreNavigator {
        public LosupplyAddMoreNavigator() {
        }

        /**
         * The id travels under the "SUPPLIER_ID" extra that onCreate reads back.
         */
        public final Intent createIntent(Activity activity, int supplierId) {
            Intrinsics.checkNotNullParameter(activity, "from");
            Intent intent = new Intent(activity, LosupplyAddMoreActivity.class);
            intent.putExtra("SUPPLIER_ID", supplierId);
            return intent;
        }
    }

    /**
     * Static shortcut, so callers need not go through Companion.
     */
    public static final Intent createIntent(Activity activity, int supplierId) {
        return Companion.createIntent(activity, supplierId);
    }

    public final void subscribeToEvents() {
        CompositeDisposable it = this.compositeDisposable;
        if (it != null) {
            LosupplyAddMoreActivity activity = this;
            // The handler gets the activity passed in explicitly; errors from the stream are only
            // printed.
            it.add(EventBus.getInstance().subscribe(event -> onDishEvent(activity, event), error -> printError(error)));
        }
    }

    public static final void onDishEvent(LosupplyAddMoreActivity activity, Event event) {
        String key = event.getKey();
        // Only these two keys change the total; every other event is ignored.
        if (Intrinsics.areEqual(key, "DISH_UPDATED") || Intrinsics.areEqual(key, "DISH_UPDATED_RECOMMEND")) {
            activity.refreshTotal();
        }
    }

    public static final void printError(Throwable error) {
        error.printStackTrace();
    }

    public final void navigateBack() {
        // Above one entry a fragment can be popped: a count of 2 pops to 1, while a count of 1 or
        // 0 finishes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    public final void refreshTotal() {
        CartModel cart = CheckoutCache.getInstance().getCart();
        // A missing cart and a zero total both show 0.
        if (cart == null || cart.getDishesTotal() == 0.0d) {
            showTotal(0.0d, false);
            return;
        }
        // A positive total such as 125000.0 reaches showTotal with isVisible true; a negative one
        // reaches it with false.
        double total = cart.getDishesTotal();
        boolean isVisible = false;
        if (total > 0.0d) {
            isVisible = true;
        }
        showTotal(total, isVisible);
    }

    public final void showTotal(double totalPrice, boolean isVisible) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The text is the formatted amount, one space, then the currency label from resources.
        spannableStringBuilder.append(CurrencyFormatter.formatNumber(totalPrice)).append(" ").append(ResourceUtils2.getString(R.string.general_currency));
        TextViewEx textViewEx = (TextViewEx) findViewById(R.id.totalPriceView);
        // If the layout has no such view, nothing is shown.
        if (textViewEx != null) {
            textViewEx.setText(spannableStringBuilder);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_losupply_add_more);
        ActionBarMerchant actionBar = (ActionBarMerchant) findViewById(R.id.actionBar);
        if (actionBar != null) {
            actionBar.setBackListener(() -> {
                navigateBack();
                return Unit.INSTANCE;
            });
        }
        TextViewEx confirmButton = (TextViewEx) findViewById(R.id.confirmButton);
        if (confirmButton != null) {
            ViewUtils.setOnClickAction(confirmButton, () -> {
                // RESULT_OK tells the caller the additions were confirmed.
                setResult(Activity.RESULT_OK);
                finish();
                return Unit.INSTANCE;
            });
        }
        this.supplierId = getIntent().getIntExtra("SUPPLIER_ID", -1);
        // The total is filled before the fragment exists, even when no supplier id was passed.
        refreshTotal();
        if (this.supplierId != -1) {
            // After recreation the fragment manager restores the existing fragment, so adding
            // another here would duplicate it.
            if (savedInstanceState == null) {
                FragmentNavigator3.replaceFragment(getSupportFragmentManager(), LosupplyAddMoreFragment.Companion.newInstance(this.supplierId), R.id.fragment_container);
            }
            // Runs on every create, including recreations, because the previous activity's
            // subscriptions were cleared in its onDestroy.
            subscribeToEvents();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CompositeDisposable it = this.compositeDisposable;
        if (it != null) {
            // clear disposes every held subscription while leaving the container usable.
            it.clear();
        }
    }

    @Override
    public void onBackPressed() {
        // System back follows the same pop-or-finish rule as the action bar's back button.
        navigateBack();
    }

}
