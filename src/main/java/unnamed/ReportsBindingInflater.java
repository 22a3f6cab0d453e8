/*
 * Builds the reports layout binding as a reusable three-argument function that the base fragment
 * can call. It rejects a null inflater and then hands off to the binding's static inflate.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;

public final class ReportsBindingInflater implements Function3<LayoutInflater, ViewGroup, Boolean, ReportsBinding> {
	public static final ReportsBindingInflater INSTANCE = new ReportsBindingInflater();

	@Override
	public ReportsBinding invoke(LayoutInflater inflater, ViewGroup group, Boolean attachToParent) {
		return inflate(inflater, group, attachToParent);
	}

	public final ReportsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		Intrinsics.checkNotNullParameter(inflater, "p0");
		return ReportsBinding.inflate(inflater, parent, attachToParent);
	}

	public ReportsBindingInflater() {
	}
}
