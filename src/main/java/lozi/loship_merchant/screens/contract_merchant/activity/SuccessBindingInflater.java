/*
 * Singleton function object that inflates the contract success screen's binding from a
 * LayoutInflater, passed to ContractsMerchantSuccessActivity's binding delegate.
 */
package lozi.loship_merchant.screens.contract_merchant.activity;

import android.view.LayoutInflater;

import unnamed.ContractsMerchantSuccessBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;
import unnamed.ValueCallback;

public final class SuccessBindingInflater extends FunctionReferenceImpl implements ValueCallback<LayoutInflater, ContractsMerchantSuccessBinding> {
    public static final SuccessBindingInflater INSTANCE = new SuccessBindingInflater();

    public SuccessBindingInflater() {
        // Describes the wrapped reference: one parameter, the binding class's static inflate, and
        // its JVM signature.
        super(1, ContractsMerchantSuccessBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Llozi/loship_merchant/databinding/ActivityContractsMerchantSuccessBinding;", 0);
    }

    @Override
    public final ContractsMerchantSuccessBinding invoke(LayoutInflater inflater) {
        return ContractsMerchantSuccessBinding.inflate(inflater);
    }
}
