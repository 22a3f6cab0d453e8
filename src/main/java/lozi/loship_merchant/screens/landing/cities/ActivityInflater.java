package lozi.loship_merchant.screens.landing.cities;

import android.view.LayoutInflater;

import unnamed.ActivityEmptyBinding;
import unnamed.by0;
import unnamed.dx0;
import unnamed.zx0;

/**
 * Shared inflater for activityViewBinding. The super call names
 * ActivityEmptyBinding.inflate(LayoutInflater) as the referenced method.
 */
public final class ActivityInflater extends zx0 implements dx0<LayoutInflater, ActivityEmptyBinding> {
    public static final ActivityInflater INSTANCE = new ActivityInflater();

    public ActivityInflater() {
        super(1, ActivityEmptyBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Llozi/loship_merchant/databinding/ActivityEmptyBinding;", 0);
    }

    @Override
    public final ActivityEmptyBinding d(LayoutInflater layoutInflater) {
        by0.e(layoutInflater, "p0");
        return ActivityEmptyBinding.inflate(layoutInflater);
    }
}
