package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;

/**
 * Single shared instance that adapts the binding's static inflate to a three-argument function.
 */
public final class BindingInflater extends ReferenceAdapter implements TriFunction<LayoutInflater, ViewGroup, Boolean, DialogCreatePromotionSuccessBinding> {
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
        // Arity 3 matches the inflate parameters: inflater, parent and attach flag.
        super(3, DialogCreatePromotionSuccessBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Llozi/loship_merchant/databinding/DialogCreatePromotionSuccessBinding;", 0);
    }
}
