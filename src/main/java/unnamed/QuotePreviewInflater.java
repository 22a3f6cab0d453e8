/*
 * Stateless singleton that adapts FragmentQuotePreviewInfoBinding.inflate to TriFunction.
 * QuotePreviewFragment passes its apply method as the binding inflater.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReference;

public final class QuotePreviewInflater implements TriFunction<LayoutInflater, ViewGroup, Boolean, FragmentQuotePreviewInfoBinding> {
    public static final QuotePreviewInflater INSTANCE = new QuotePreviewInflater();

    public QuotePreviewInflater() {
    }

    @Override
    public FragmentQuotePreviewInfoBinding apply(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean attachToParent) {
        // The Boolean is unboxed when passed to inflate, so a null value throws.
        return inflate(layoutInflater, viewGroup, attachToParent);
    }

    public final FragmentQuotePreviewInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null inflater fails this Kotlin null check before inflation.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FragmentQuotePreviewInfoBinding.inflate(inflater, parent, attachToParent);
    }
}
