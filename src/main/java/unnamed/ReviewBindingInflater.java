/*
 * Adapts ReviewLayoutBinding.inflate to a Kotlin three-argument function, so a fragment can return
 * it as its binding inflater.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

public final class ReviewBindingInflater implements Function3<LayoutInflater, ViewGroup, Boolean, ReviewLayoutBinding> {
    /**
     * One shared instance serves every caller.
     */
    public static final ReviewBindingInflater INSTANCE = new ReviewBindingInflater();

    @Override
    public ReviewLayoutBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
        // Unboxes the Boolean, so a null flag throws before any inflation.
        return inflate(inflater, parent, attachToParent.booleanValue());
    }

    public final ReviewLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Only the inflater is checked; the parent may be null.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ReviewLayoutBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }

    public ReviewBindingInflater() {
    }
}
