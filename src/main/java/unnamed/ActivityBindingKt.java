/*
 * Builds an ActivityViewBindingDelegate for a FragmentActivity from a callback that turns a
 * LayoutInflater into a binding; viewBinding just forwards to activityViewBinding.
 */
package unnamed;

import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;

import lozi.loship_merchant.common.delegate.ActivityViewBindingDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityBindingKt {
    public static final ActivityViewBindingDelegate activityViewBinding(FragmentActivity activity, ValueCallback<LayoutInflater, ?> initializer) {
        // Both arguments are null-checked first, so a null one throws before any delegate is
        // built.
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return new ActivityViewBindingDelegate(activity, initializer);
    }

    public static final ActivityViewBindingDelegate viewBinding(FragmentActivity activity, ValueCallback<LayoutInflater, ?> initializer) {
        return activityViewBinding(activity, initializer);
    }
}
