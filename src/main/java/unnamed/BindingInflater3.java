/*
 * Kotlin function reference to the static FragmentMerchantAdsUpPreviewBinding.inflate, shared as
 * one Function3 instance; invoke unboxes the Boolean attach flag and forwards all three arguments.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BindingInflater3 extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentMerchantAdsUpPreviewBinding> {
    public static final BindingInflater3 INSTANCE = new BindingInflater3();

    public final FragmentMerchantAdsUpPreviewBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return FragmentMerchantAdsUpPreviewBinding.inflate(p0, p1, p2);
    }

    public BindingInflater3() {
        // Gives the superclass the arity 3, the owning class, the method name and the JVM
        // signature, which must match the static inflate method being referenced.
        super(3, FragmentMerchantAdsUpPreviewBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Llozi/loship_merchant/databinding/FragmentMerchantAdsUpPreviewBinding;", 0);
    }

    @Override
    public FragmentMerchantAdsUpPreviewBinding invoke(LayoutInflater p1, ViewGroup p2, Boolean p3) {
        return this.inflate(p1, p2, p3);
    }
}
