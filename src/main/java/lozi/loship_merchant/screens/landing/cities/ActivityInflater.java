/*
 * A stateless singleton that turns a LayoutInflater into an ActivityEmptyBinding, usable wherever
 * a Kotlin Function1 or a ValueCallback of that shape is expected.
 */
package lozi.loship_merchant.screens.landing.cities;

import android.view.LayoutInflater;

import unnamed.ActivityEmptyBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import unnamed.ValueCallback;

public final class ActivityInflater implements Function1<LayoutInflater, ActivityEmptyBinding>, ValueCallback<LayoutInflater, ActivityEmptyBinding> {
    public static final ActivityInflater INSTANCE = new ActivityInflater();

    @Override
    public final ActivityEmptyBinding invoke(LayoutInflater layoutInflater) {
        // Kotlin's check throws at once on a null inflater, before inflation starts.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ActivityEmptyBinding.inflate(layoutInflater);
    }
}
