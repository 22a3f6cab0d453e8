/*
 * Shared three-argument inflater that builds the promotion list binding, returned by the
 * fragment's getBindingInflater so the base class can create the view from it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

/**
 * FragmentListPromotionBinding.inflate as a three-argument function, shared as one
 * instance.
 */
public final class BindingInflaterFunction implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentListPromotionBinding> {
    public static final BindingInflaterFunction INSTANCE = new BindingInflaterFunction();

    public BindingInflaterFunction() {
    }

    public final FragmentListPromotionBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        return FragmentListPromotionBinding.inflate(inflater, group, attachToParent);
    }

    @Override
    public FragmentListPromotionBinding invoke(LayoutInflater inflater, ViewGroup group, Boolean attachToParent) {
        // The Boolean argument is unboxed when passed to inflate, so a null attachToParent would
        // throw NullPointerException.
        return this.inflate(inflater, group, attachToParent);
    }
}
