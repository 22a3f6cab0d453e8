package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Single shared instance that adapts the binding's static inflate to a three-argument function.
 */
public final class BindingInflater implements Function3<LayoutInflater, ViewGroup, Boolean, DialogCreatePromotionSuccessBinding> {
    public static final BindingInflater INSTANCE = new BindingInflater();

    @Override
    public DialogCreatePromotionSuccessBinding invoke(LayoutInflater p0, ViewGroup p1, Boolean p2) {
        return inflate(p0, p1, p2);
    }

    public final DialogCreatePromotionSuccessBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        // The inflater must not be null; the parent view group is passed on unchecked.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return DialogCreatePromotionSuccessBinding.inflate(p0, p1, p2);
    }

    public BindingInflater() {
    }
}
