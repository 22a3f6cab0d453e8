/*
 * Adapts the generated binding's static inflate method to a three-argument function. It is exposed
 * as a shared singleton, which OrderHistoryFragment hands to its base class as the binding
 * inflater.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class OrderHistoryBindingInflater implements kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup, Boolean, FragmentLoSupplyOrderHistoryLayoutBinding> {
    public static final OrderHistoryBindingInflater INSTANCE;
    
    public OrderHistoryBindingInflater() {
    }

    @Override
    public FragmentLoSupplyOrderHistoryLayoutBinding invoke(final LayoutInflater inflater, final ViewGroup parent, final Boolean attachToParent) {
        // The boxed flag is unboxed before delegating, so a null attachToParent throws
        // NullPointerException.
        return invoke(inflater, parent, attachToParent.booleanValue());
    }
    
    public final FragmentLoSupplyOrderHistoryLayoutBinding invoke(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        return FragmentLoSupplyOrderHistoryLayoutBinding.inflate(inflater, parent, attachToParent);
    }
    
    static {
        INSTANCE = new OrderHistoryBindingInflater();
    }
}
