package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Function reference to FragmentDepartmentBinding.inflate, returned by getBindingInflater; the
 * single INSTANCE holds no state.
 */
public final class FragmentDepartmentBindingInflater extends FunctionRef implements Func3<LayoutInflater, ViewGroup, Boolean, FragmentDepartmentBinding> {
	public static final FragmentDepartmentBindingInflater INSTANCE = new FragmentDepartmentBindingInflater();

	public FragmentDepartmentBindingInflater() {
		super(3, FragmentDepartmentBinding.class, "inflate",
				"inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Llozi/loship_merchant/databinding/FragmentDepartmentBinding;",
				0);
	}

	@Override
	public FragmentDepartmentBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
		return this.inflate(inflater, parent, attachToParent);
	}

	public final FragmentDepartmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		NullChecks.checkParameter(inflater, "p0");
		return FragmentDepartmentBinding.inflate(inflater, parent, attachToParent);
	}
}
