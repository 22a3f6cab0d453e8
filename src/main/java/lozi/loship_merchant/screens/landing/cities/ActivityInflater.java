package lozi.loship_merchant.screens.landing.cities;

import android.view.LayoutInflater;

import unnamed.ActivityEmptyBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Shared inflater for activityViewBinding. The super call names
 * ActivityEmptyBinding.inflate(LayoutInflater) as the referenced method.
 */
public final class ActivityInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivityEmptyBinding> {
    public static final ActivityInflater INSTANCE = new ActivityInflater();

    public ActivityInflater() {
        super(1, ActivityEmptyBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Llozi/loship_merchant/databinding/ActivityEmptyBinding;", 0);
    }

    @Override
    public final ActivityEmptyBinding invoke(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ActivityEmptyBinding.inflate(layoutInflater);
    }
}
