/*
 * Single shared function object that inflates FragmentDepartmentBinding, so callers can pass it
 * wherever a three-argument inflate function is expected.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentDepartmentBindingInflater implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentDepartmentBinding> {
	public static final FragmentDepartmentBindingInflater INSTANCE = new FragmentDepartmentBindingInflater();

	@Override
	public FragmentDepartmentBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
		// attachToParent is unboxed here, so a null Boolean throws before anything is inflated.
		return this.inflate(inflater, parent, attachToParent);
	}

	public final FragmentDepartmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		Intrinsics.checkNotNullParameter(inflater, "p0");
		return FragmentDepartmentBinding.inflate(inflater, parent, attachToParent);
	}
}
