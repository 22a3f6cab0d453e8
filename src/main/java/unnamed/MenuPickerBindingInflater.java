package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to FragmentMenuPickerBinding.inflate, used as the fragment's binding factory.
public final class MenuPickerBindingInflater implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentMenuPickerBinding> {

    public static final MenuPickerBindingInflater INSTANCE = new MenuPickerBindingInflater();

    public MenuPickerBindingInflater() {
        // Arity 3 and this signature must stay in step with FragmentMenuPickerBinding.inflate if
        // its parameters change.
    }

    @Override
    public FragmentMenuPickerBinding invoke(LayoutInflater p0, ViewGroup p1, Boolean p2) {
        // The Boolean is unboxed here, so a null p2 throws NullPointerException.
        return inflate(p0, p1, p2);
    }

    public final FragmentMenuPickerBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return FragmentMenuPickerBinding.inflate(p0, p1, p2);
    }
}
