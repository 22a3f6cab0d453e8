package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Shared function reference to ReviewLayoutBinding.inflate, handed to the base fragment as its
 * binding inflater.
 */
public final class ReviewBindingInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, ReviewLayoutBinding> {
    public static final ReviewBindingInflater INSTANCE = new ReviewBindingInflater();

    @Override
    public ReviewLayoutBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
        // The Boolean is unboxed here, so a null attachToParent throws NullPointerException.
        return inflate(inflater, parent, attachToParent.booleanValue());
    }

    public final ReviewLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ReviewLayoutBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }

    public ReviewBindingInflater() {
        // Passes the arity 3, the owner class, the method name and the JVM signature of the
        // referenced inflate method.
        super(3, ReviewLayoutBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Llozi/loship_merchant/databinding/FragmentReviewLayoutBinding;", 0);
    }
}
