/*
 * Singleton function object that inflates the contracts screen's view binding from a
 * LayoutInflater, passed to ContractsMerchantActivity's binding delegate.
 */
package lozi.loship_merchant.screens.contract_merchant.activity;

import android.view.LayoutInflater;

import unnamed.ContractsMerchantBinding2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import unnamed.ValueCallback;

public final class ActivityBindingInflater extends FunctionReferenceImpl implements ValueCallback<LayoutInflater, ContractsMerchantBinding2> {
    public static final ActivityBindingInflater INSTANCE = new ActivityBindingInflater();

    public ActivityBindingInflater() {
        // Describes the wrapped reference: one parameter, the binding class's static inflate, and
        // its JVM signature.
        super(1, ContractsMerchantBinding2.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Llozi/loship_merchant/databinding/ActivityContractsMerchantBinding;", 0);
    }

    @Override
    public final ContractsMerchantBinding2 invoke(LayoutInflater inflater) {
        return ContractsMerchantBinding2.inflate(inflater);
    }
}
