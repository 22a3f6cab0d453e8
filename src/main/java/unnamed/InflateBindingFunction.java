package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Wraps the static FragmentContractsMerchantBinding.inflate as a three-argument function. The
 * signature string must match that method.
 */
public final class InflateBindingFunction extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentContractsMerchantBinding> {

    public static final InflateBindingFunction INSTANCE = new InflateBindingFunction();

    public InflateBindingFunction() {
        super(3, FragmentContractsMerchantBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Llozi/loship_merchant/databinding/FragmentContractsMerchantBinding;", 0);
    }

    @Override
    public FragmentContractsMerchantBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
        // Unboxes the flag, so a null attachToParent throws NullPointerException.
        return this.inflate(inflater, parent, attachToParent.booleanValue());
    }

    public final FragmentContractsMerchantBinding inflate(LayoutInflater p0, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentContractsMerchantBinding.inflate(p0, parent, attachToParent);
    }
}
