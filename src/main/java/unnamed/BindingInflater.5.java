package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Reference to FragmentLoSupplyOrderHistoryLayoutBinding.inflate, taking three arguments.
 */
public final class BindingInflater extends ReferenceAdapter implements TriFunction<LayoutInflater, ViewGroup, Boolean, FragmentLoSupplyOrderHistoryLayoutBinding> {
    public static final BindingInflater INSTANCE;
    
    public BindingInflater() {
        // The name and signature string must match the inflate method being referenced.
        super(3, FragmentLoSupplyOrderHistoryLayoutBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Llozi/loship_merchant/databinding/FragmentLoSupplyOrderHistoryLayoutBinding;", 0);
    }

    @Override
    public FragmentLoSupplyOrderHistoryLayoutBinding invoke(final LayoutInflater p1, final ViewGroup p2, final Boolean p3) {
        // Unboxes the flag, so a null Boolean throws NullPointerException.
        return invoke(p1, p2, p3.booleanValue());
    }
    
    public final FragmentLoSupplyOrderHistoryLayoutBinding invoke(final LayoutInflater p1, final ViewGroup p2, final boolean p3) {
        return FragmentLoSupplyOrderHistoryLayoutBinding.inflate(p1, p2, p3);
    }
    
    static {
        INSTANCE = new BindingInflater();
    }
}
