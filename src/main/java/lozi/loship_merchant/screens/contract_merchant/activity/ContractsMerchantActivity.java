/*
 * Hosts the merchant contracts fragment on a view-binding layout and passes activity results and
 * new intents onward. The binding comes from a delegate built with ActivityBindingInflater and is
 * read through the single property reference in $$delegatedProperties. onCreate sets the bound
 * root as content and passes a new ContractsMerchantFragment with the container id to
 * FragmentNavigator3. Activity results go to the fragment found by tag and then to the one in the
 * container, and each new intent goes to PaymentSdk.
 */
package lozi.loship_merchant.screens.contract_merchant.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;
import lozi.loship_merchant.common.delegate.ActivityViewBindingDelegate;

import unnamed.ActivityBindingKt;
import unnamed.ContractsMerchantBinding2;
import unnamed.ContractsMerchantFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FragmentNavigator3;
import kotlin.reflect.KProperty;
import unnamed.PaymentSdk;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ContractsMerchantActivity extends BaseActivity {
    public final ActivityViewBindingDelegate bindingDelegate = ActivityBindingKt.activityViewBinding(this, ActivityBindingInflater.INSTANCE);
    /**
     * Index 0 holds the binding property reference that getBinding2 hands to the delegate.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public static final Companion Companion;

    static {
        // This static setup fills $$delegatedProperties before any getBinding2 call can read index
        // 0.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ContractsMerchantActivity.class), "binding", "getBinding()Llozi/loship_merchant/databinding/ActivityContractsMerchantBinding;");
        Reflection.property1(bindingProperty);
        properties[0] = bindingProperty;
        $$delegatedProperties = properties;
        Companion = new Companion((DefaultConstructorMarker) null);
    }

    public final ContractsMerchantBinding2 getBinding2() {
        return (ContractsMerchantBinding2) bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Intent createIntent(Activity activity) {
            return new Intent(activity, ContractsMerchantActivity.class);
        }
    }

    public void _$_clearFindViewByIdCache() {
    }

    public static final Intent newIntent(Activity activity) {
        return Companion.createIntent(activity);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The tag is the simple class name of the fragment's Companion object, so a fragment is
        // found only if it was added under that same tag.
        Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag(ContractsMerchantFragment.Companion.getClass().getSimpleName());
        if (fragmentByTag != null) {
            fragmentByTag.onActivityResult(requestCode, resultCode, data);
        }
        // Checked apart from the tag lookup, so a fragment that matches both lookups is called
        // twice.
        Fragment fragmentById = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragmentById != null) {
            fragmentById.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Every new intent delivered to this activity is passed to PaymentSdk.
        PaymentSdk.INSTANCE.handleIntent(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Reads the binding from the delegate before anything is shown, so the layout exists
        // before the fragment is placed in it.
        setContentView(getBinding2().getRoot());
        FragmentNavigator3.removeFragment(getSupportFragmentManager(), ContractsMerchantFragment.Companion.newInstance(), R.id.fragment_container);
    }
}
