/*
 * Wraps FragmentAdsPackagePickerBinding.inflate as a three-argument Kotlin function reference, so
 * it can be passed wherever a binding inflater function is expected; INSTANCE is one shared
 * instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BindingInflater2 extends FunctionReferenceImpl
        implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentAdsPackagePickerBinding> {

    public static final BindingInflater2 INSTANCE = new BindingInflater2();

    public BindingInflater2() {
        // Arity 3 plus the owner class, method name and JVM signature describe the referenced
        // inflate for Kotlin reflection and equality.
        super(3, FragmentAdsPackagePickerBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Llozi/loship_merchant/databinding/FragmentAdsPackagePickerBinding;",
                0);
    }

    @Override
    public FragmentAdsPackagePickerBinding invoke(
            LayoutInflater inflater,
            ViewGroup viewGroup,
            Boolean attachToRoot
    ) {
        // Unboxes attachToRoot, so a null Boolean throws NullPointerException here.
        return inflate(inflater, viewGroup, attachToRoot);
    }

    public final FragmentAdsPackagePickerBinding inflate(
            LayoutInflater inflater,
            ViewGroup viewGroup,
            boolean attachToRoot
    ) {
        return FragmentAdsPackagePickerBinding.inflate(inflater, viewGroup, attachToRoot);
    }
}
