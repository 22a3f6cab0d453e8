/*
 * Adapts DialogDivideOrderBinding.inflate to Kotlin's three-argument function type, so a binding
 * dialog can obtain its binding through one shared instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to DialogDivideOrderBinding.inflate.
 */
public final class DialogDivideOrderInflater implements Function3<LayoutInflater, ViewGroup, Boolean, DialogDivideOrderBinding> {
    public static final DialogDivideOrderInflater INSTANCE = new DialogDivideOrderInflater();

    public DialogDivideOrderInflater() {
    }

    @Override
    public DialogDivideOrderBinding invoke(LayoutInflater t, ViewGroup u, Boolean v) {
        // The Boolean is unboxed on this call, so v must not be null.
        return inflateBinding(t, u, v);
    }

    public final DialogDivideOrderBinding inflateBinding(LayoutInflater inflater, ViewGroup parent,
                                    boolean attachToParent) {
        return DialogDivideOrderBinding.inflate(inflater, parent, attachToParent);
    }
}
