package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReference;

/**
 * Adapts FragmentQuotePreviewInfoBinding.inflate to TriFunction so the base fragment can inflate
 * this layout through the shared INSTANCE.
 */
public final class QuotePreviewInflater extends FunctionReference implements TriFunction<LayoutInflater, ViewGroup, Boolean, FragmentQuotePreviewInfoBinding> {
    public static final QuotePreviewInflater INSTANCE = new QuotePreviewInflater();

    public QuotePreviewInflater() {
        super(3, FragmentQuotePreviewInfoBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Llozi/loship_merchant/databinding/FragmentQuotePreviewInfoBinding;", 0);
    }

    @Override
    public FragmentQuotePreviewInfoBinding apply(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        // The Boolean is unboxed, so a null value throws NullPointerException.
        return inflate(layoutInflater, viewGroup, bool);
    }

    public final FragmentQuotePreviewInfoBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentQuotePreviewInfoBinding.inflate(p0, p1, p2);
    }
}
