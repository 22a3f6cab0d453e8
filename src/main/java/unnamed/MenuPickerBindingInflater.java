/*
 * Adapts `FragmentMenuPickerBinding.inflate` to the three-argument function type the fragment
 * returns from `getBindingInflater`. `invoke` forwards to `inflate`, which forwards to the binding
 * class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to FragmentMenuPickerBinding.inflate, used as the fragment's binding factory.
public final class MenuPickerBindingInflater implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentMenuPickerBinding> {

    public static final MenuPickerBindingInflater INSTANCE = new MenuPickerBindingInflater();

    public MenuPickerBindingInflater() {
    }

    @Override
    public FragmentMenuPickerBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
        // The boxed `Boolean` is unboxed on this call, so a null `attachToParent` would throw a
        // `NullPointerException`.
        return inflate(inflater, parent, attachToParent);
    }

    public final FragmentMenuPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return FragmentMenuPickerBinding.inflate(inflater, parent, attachToParent);
    }
}
