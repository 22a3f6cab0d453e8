/*
 * Adapts the generated binding's static inflate to Kotlin's Function3, so the binding's inflater
 * can be passed around as a value. invoke unboxes the flag and hands off to inflate, which checks
 * the inflater and calls the binding's own inflate.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import lozi.loship_merchant.databinding.FragmentNewMerchantCategoryBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

/**
 * The binding's static inflate(inflater, parent, attachToParent) as a Function3, for the
 * category picker's base fragment.
 */
public final class NewMerchantCategoryBindingInflater implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentNewMerchantCategoryBinding> {

    /**
     * One shared instance; the class keeps no state, so any caller can reuse it.
     */
    public static final NewMerchantCategoryBindingInflater INSTANCE = new NewMerchantCategoryBindingInflater();

    @Override
    public FragmentNewMerchantCategoryBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
        // Auto-unboxes attachToParent, so a null Boolean throws NullPointerException here before
        // inflate runs.
        return this.inflate(inflater, parent, attachToParent);
    }

    public final FragmentNewMerchantCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Throws if inflater is null, naming it p0; parent is not checked and may be null.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FragmentNewMerchantCategoryBinding.inflate(inflater, parent, attachToParent);
    }
}
