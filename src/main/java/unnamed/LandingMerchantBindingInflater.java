package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Singleton function reference to FragmentLandingMerchantBinding.inflate, returned by the
 * fragment's getBindingInflater.
 */
public final class LandingMerchantBindingInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentLandingMerchantBinding> {
    public static final LandingMerchantBindingInflater INSTANCE = new LandingMerchantBindingInflater();

    public LandingMerchantBindingInflater() {
        super(3, FragmentLandingMerchantBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Llozi/loship_merchant/databinding/FragmentLandingMerchantBinding;", 0);
    }

    @Override
    public FragmentLandingMerchantBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean z) {
        // Unboxing a null attach flag would throw NullPointerException.
        return invoke(layoutInflater, viewGroup, z.booleanValue());
    }

    public final FragmentLandingMerchantBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return FragmentLandingMerchantBinding.inflate(layoutInflater, viewGroup, z);
    }
}
