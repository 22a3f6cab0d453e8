/*
 * Wraps the generated static FragmentContractsMerchantBinding.inflate as a Kotlin three-argument
 * function. That lets it be handed over as a layout factory, which is what
 * ContractsMerchantFragment.getBindingInflater does with INSTANCE.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

/**
 * Wraps the static FragmentContractsMerchantBinding.inflate as a three-argument function.
 */
public final class InflateBindingFunction implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentContractsMerchantBinding> {

    /**
     * Holds no state, so this one shared instance serves every caller.
     */
    public static final InflateBindingFunction INSTANCE = new InflateBindingFunction();

    public InflateBindingFunction() {
    }

    @Override
    public FragmentContractsMerchantBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
        // Unboxes the attach flag; a null Boolean throws NullPointerException here.
        return this.inflate(inflater, parent, attachToParent.booleanValue());
    }

    public final FragmentContractsMerchantBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null inflater is rejected with Kotlin's check before the layout is inflated.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FragmentContractsMerchantBinding.inflate(inflater, parent, attachToParent);
    }
}
