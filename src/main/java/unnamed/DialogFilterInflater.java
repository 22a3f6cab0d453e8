/*
 * Singleton three-argument function that inflates the promotion-center filter dialog binding.
 * FilterDialog returns it as its binding inflater. apply receives a boxed Boolean and hands it to
 * inflate as a primitive.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReference;

public final class DialogFilterInflater extends FunctionReference implements TriFunction<LayoutInflater, ViewGroup, Boolean, DialogPromotionCenterFilterBinding> {
	public static final DialogFilterInflater INSTANCE = new DialogFilterInflater();

	@Override
	public DialogPromotionCenterFilterBinding apply(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
		// Unboxing happens here, so a null attachToParent throws NullPointerException before
		// inflation.
		return this.inflate(inflater, parent, attachToParent);
	}

	public final DialogPromotionCenterFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		Intrinsics.checkNotNullParameter(inflater, "p0");
		return DialogPromotionCenterFilterBinding.inflate(inflater, parent, attachToParent);
	}

	/**
	 * Arity 3, no bound receiver, and the inflate name and signature describe the referenced
	 * function to FunctionReference.
	 */
	public DialogFilterInflater() {
		super(3, FunctionReference.NO_RECEIVER, DialogPromotionCenterFilterBinding.class,
				"inflate",
				"inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Llozi/loship_merchant/databinding/DialogPromotionCenterFilterBinding;",
				0);
	}
}
