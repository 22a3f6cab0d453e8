/*
 * Stateless singleton function that inflates the promotion-success dialog binding, so it can be
 * passed where a Kotlin three-argument function is expected.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class BindingInflater implements Function3<LayoutInflater, ViewGroup, Boolean, DialogCreatePromotionSuccessBinding> {
    public static final BindingInflater INSTANCE = new BindingInflater();

    @Override
    public DialogCreatePromotionSuccessBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
        // The boxed flag is unboxed here, so a null attachToParent throws NullPointerException.
        return inflate(inflater, parent, attachToParent);
    }

    public final DialogCreatePromotionSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null inflater fails fast with an exception naming the parameter p0.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return DialogCreatePromotionSuccessBinding.inflate(inflater, parent, attachToParent);
    }

    public BindingInflater() {
    }
}
