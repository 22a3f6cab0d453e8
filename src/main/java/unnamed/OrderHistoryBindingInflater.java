package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Reference to FragmentLoSupplyOrderHistoryLayoutBinding.inflate, taking three arguments.
 */
public final class OrderHistoryBindingInflater implements kotlin.jvm.functions.Function3<LayoutInflater, ViewGroup, Boolean, FragmentLoSupplyOrderHistoryLayoutBinding> {
    public static final OrderHistoryBindingInflater INSTANCE;
    
    public OrderHistoryBindingInflater() {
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
        INSTANCE = new OrderHistoryBindingInflater();
    }
}
