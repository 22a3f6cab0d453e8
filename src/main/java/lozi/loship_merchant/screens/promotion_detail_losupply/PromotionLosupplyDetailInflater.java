/*
 * Wraps ActivityPromotionLosupplyDetailBinding.inflate as a ValueCallback, so the detail
 * activity's view-binding delegate can turn a LayoutInflater into its binding. A single shared
 * instance serves every use.
 */
package lozi.loship_merchant.screens.promotion_detail_losupply;

import android.view.LayoutInflater;

import kotlin.jvm.internal.Intrinsics;
import lozi.loship_merchant.databinding.ActivityPromotionLosupplyDetailBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;
import unnamed.ValueCallback;

public final class PromotionLosupplyDetailInflater extends FunctionReferenceImpl implements ValueCallback<LayoutInflater, ActivityPromotionLosupplyDetailBinding> {

    public static final PromotionLosupplyDetailInflater instance = new PromotionLosupplyDetailInflater();

    @Override
    public final ActivityPromotionLosupplyDetailBinding invoke(LayoutInflater inflater) {
        Intrinsics.checkParameterIsNotNull(inflater, "p0");
        return ActivityPromotionLosupplyDetailBinding.inflate(inflater);
    }

    public PromotionLosupplyDetailInflater() {
        // Arity 1 and the method descriptor identify the referenced inflate(LayoutInflater)
        // function.
        super(1, ActivityPromotionLosupplyDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Llozi/loship_merchant/databinding/ActivityPromotionLosupplyDetailBinding;", 0);
    }
}
