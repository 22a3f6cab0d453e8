package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to FragmentListPromotionBinding.inflate, with arity 3, shared as one
 * instance.
 */
public final class BindingInflaterFunction extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentListPromotionBinding> {
    public static final BindingInflaterFunction INSTANCE = new BindingInflaterFunction();

    public BindingInflaterFunction() {
        // The name and JVM signature must match the static inflate method exactly, or reflection
        // on this reference breaks.
        super(3, FragmentListPromotionBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Llozi/loship_merchant/databinding/FragmentListPromotionBinding;", 0);
    }

    public final FragmentListPromotionBinding inflate(LayoutInflater p0, ViewGroup group, boolean attachToParent) {
        return FragmentListPromotionBinding.inflate(p0, group, attachToParent);
    }

    @Override
    public FragmentListPromotionBinding invoke(LayoutInflater inflater, ViewGroup group, Boolean attachToParent) {
        return this.inflate(inflater, group, attachToParent);
    }
}
