/*
 * Wraps LandingMerchantBinding.inflate as a Kotlin three-argument function so one shared instance
 * can serve as an inflater; the boxed entry point unboxes the flag and forwards to the primitive
 * overload, which calls inflate.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import kotlin.jvm.functions.Function3;

/**
 * Singleton function reference to LandingMerchantBinding.inflate, returned by the
 * fragment's getBindingInflater.
 */
public final class LandingMerchantBindingInflater implements Function3<LayoutInflater, ViewGroup, Boolean, LandingMerchantBinding> {
    public static final LandingMerchantBindingInflater INSTANCE = new LandingMerchantBindingInflater();

    @Override
    public LandingMerchantBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean attachToParent) {
        // A null attachToParent throws NullPointerException here during unboxing.
        return invoke(layoutInflater, viewGroup, attachToParent.booleanValue());
    }

    public final LandingMerchantBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return LandingMerchantBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
