/*
 * Hosts a promotion detail fragment in container. The constructor registers a view-binding
 * delegate built from PromotionLosupplyDetailInflater, and the static block records the "binding"
 * property reference in propertyDelegates for that delegate. initData builds the fragment from the
 * whole extras bundle when there is one, or otherwise from EATERY_ID and PROMOTION_CODE read one
 * by one. Callers build the intent through the static factory.
 */
package lozi.loship_merchant.screens.promotion_detail_losupply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;

import unnamed.ActivityBindingKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FragmentTransactions;
import kotlin.reflect.KProperty;
import unnamed.PromotionLosupplyDetailFragment;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

public final class PromotionLosupplyDetailActivity extends BaseActivity {

    public static final KProperty<Object>[] propertyDelegates;

    public static final PromotionLosupplyDetailActivity.PromotionLosupplyIntentFactory factory = new PromotionLosupplyDetailActivity.PromotionLosupplyIntentFactory((DefaultConstructorMarker) null);

    public PromotionLosupplyDetailActivity() {
        ActivityBindingKt.activityViewBinding(this, PromotionLosupplyDetailInflater.instance);
    }

    public void _$_clearFindViewByIdCache() {
    }


    @Override
    public void initData() {
        PromotionLosupplyDetailFragment fragment = null;
        Bundle extras = this.getIntent().getExtras();
        // result records which branch ran: Unit when the fragment was built from extras, null
        // otherwise, and null triggers the fallback below.
        Unit result;
        if (extras == null) {
            result = null;
        } else {
            fragment = PromotionLosupplyDetailFragment.Companion.fromBundle(extras);
            FragmentTransactions.replaceFragment(this.getSupportFragmentManager(), fragment, R.id.container);
            result = Unit.INSTANCE;
        }

        if (result == null) {
            // Reached only when the intent has no extras at all, so EATERY_ID reads as 0 and
            // PROMOTION_CODE as null. An intent from createIntent always carries extras, so it
            // always takes the bundle branch.
            int eateryID = this.getIntent().getIntExtra("EATERY_ID", 0);
            String promotionCode = this.getIntent().getStringExtra("PROMOTION_CODE");
            fragment = PromotionLosupplyDetailFragment.Companion.newInstance(eateryID, promotionCode);
            FragmentTransactions.replaceFragment(this.getSupportFragmentManager(), fragment, R.id.container);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish after super closes the screen even when the default back handling only pops a
        // fragment.
        this.finish();
    }

    static {
        // The descriptor names the getter getBinding, which returns
        // ActivityPromotionLosupplyDetailBinding; it becomes the only entry of propertyDelegates.
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PromotionLosupplyDetailActivity.class), "binding", "getBinding()Llozi/loship_merchant/databinding/ActivityPromotionLosupplyDetailBinding;");
        Reflection.property1(bindingProperty);
        KProperty[] properties = new KProperty[]{bindingProperty};
        propertyDelegates = properties;
    }

    public static final class PromotionLosupplyIntentFactory {

        public final Intent createIntent(Context context, int eateryID, String promotionCode) {
            Intent intent = new Intent(context, PromotionLosupplyDetailActivity.class);
            intent.putExtra("EATERY_ID", eateryID);
            intent.putExtra("PROMOTION_CODE", promotionCode);
            return intent;
        }

        public PromotionLosupplyIntentFactory() {
        }

        public PromotionLosupplyIntentFactory(DefaultConstructorMarker m) {
            this();
        }
    }
}
