/*
 * Inflates FragmentAdsIntroBinding as a three-argument function, the form
 * AdsIntroFragment.getBindingInflater returns; invoke unboxes the attach flag and delegates to the
 * binding's inflate.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;

public final class AdsIntroInflater implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentAdsIntroBinding> {
    public static final AdsIntroInflater INSTANCE = new AdsIntroInflater();

    public AdsIntroInflater() {
    }

    @Override
    public FragmentAdsIntroBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        // Unboxing means a null Boolean throws a NullPointerException here.
        return inflate(layoutInflater, viewGroup, bool.booleanValue());
    }

    public final FragmentAdsIntroBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FragmentAdsIntroBinding.inflate(inflater, viewGroup, attachToParent);
    }
}
