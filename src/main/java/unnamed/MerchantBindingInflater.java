/*
 * Adapts the static MerchantLayoutBinding.inflate to the three-argument TriFunction shape that
 * MerchantFragment.getBindingInflater hands out. apply forwards straight to inflate, whose Kotlin
 * parameter check throws on a null inflater, while parent goes through unchecked.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared inflater behind MerchantFragment.getBindingInflater. apply unboxes attachToParent,
 * so a null Boolean throws.
 */
public final class MerchantBindingInflater extends FunctionReferenceImpl implements TriFunction<LayoutInflater, ViewGroup, Boolean, MerchantLayoutBinding> {

    public static final MerchantBindingInflater instance = new MerchantBindingInflater();

    @Override
    public MerchantLayoutBinding apply(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
        return inflate(inflater, parent, attachToParent);
    }

    public final MerchantLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return MerchantLayoutBinding.inflate(inflater, parent, attachToParent);
    }

    public MerchantBindingInflater() {
        // super records arity 3, the owner class, the method name and its JVM signature for
        // Kotlin's function-reference metadata. If MerchantLayoutBinding.inflate or its return
        // type changes, this signature string must change with it.
        super(3, MerchantLayoutBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Llozi/loship_merchant/databinding/FragmentMerchantLayoutBinding;", 0);
    }

}
