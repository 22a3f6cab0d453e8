/*
 * Stateless singleton: invoke unboxes the Boolean argument into inflate, so a null attachToParent
 * throws on unboxing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

/**
 * Adapts FragmentCitiesBinding.inflate to Function3 so the base fragment can inflate this layout
 * through the shared INSTANCE.
 */
public final class CitiesInflater implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentCitiesBinding> {
    public static final CitiesInflater INSTANCE = new CitiesInflater();

    @Override
    public FragmentCitiesBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        return inflate(layoutInflater, viewGroup, bool);
    }

    public final FragmentCitiesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null inflater fails the Kotlin null check before any inflation takes place.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FragmentCitiesBinding.inflate(inflater, parent, attachToParent);
    }
}
