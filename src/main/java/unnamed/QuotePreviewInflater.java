package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReference;

/**
 * Adapts FragmentQuotePreviewInfoBinding.inflate to TriFunction so the base fragment can inflate
 * this layout through the shared INSTANCE.
 */
public final class QuotePreviewInflater implements TriFunction<LayoutInflater, ViewGroup, Boolean, FragmentQuotePreviewInfoBinding> {
    public static final QuotePreviewInflater INSTANCE = new QuotePreviewInflater();

    public QuotePreviewInflater() {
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
