package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import lozi.loship_merchant.databinding.FragmentNewMerchantCategoryBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

/**
 * The binding's static inflate(inflater, parent, attachToParent) as a Function3, for the
 * category picker's base fragment.
 */
public final class NewMerchantCategoryBindingInflater implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentNewMerchantCategoryBinding> {

    public static final NewMerchantCategoryBindingInflater INSTANCE = new NewMerchantCategoryBindingInflater();

    @Override
    public FragmentNewMerchantCategoryBinding invoke(LayoutInflater p1, ViewGroup p2, Boolean p3) {
        return this.inflate(p1, p2, p3);
    }

    public final FragmentNewMerchantCategoryBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        // Only the inflater is checked for null here.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentNewMerchantCategoryBinding.inflate(p0, p1, p2);
    }
}
