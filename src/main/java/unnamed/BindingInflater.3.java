package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import lozi.loship_merchant.databinding.FragmentNewMerchantCategoryBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to the generated static inflate(inflater, parent, attachToParent). The
 * signature string must match that method exactly.
 */
public final class BindingInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentNewMerchantCategoryBinding> {

    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        super(3, FragmentNewMerchantCategoryBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Llozi/loship_merchant/databinding/FragmentNewMerchantCategoryBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return this.inflate((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
    }

    public final FragmentNewMerchantCategoryBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        // Only the inflater is checked for null here.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentNewMerchantCategoryBinding.inflate(p0, p1, p2);
    }
}
