/*
 * Provides a FunctionReference base with two constructors: one builds an unbound reference, the
 * other a reference bound to a given receiver. Arity, owner, name, signature and flags pass
 * through unchanged.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.CallableReference;

public class ReferenceAdapter extends FunctionReference {
    public ReferenceAdapter(int arity, @SuppressWarnings("rawtypes") Class owner, String name, String signature, int flags) {
        // NO_RECEIVER marks the reference as unbound, so its receiver must be supplied as an
        // argument when it is called.
        super(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    public ReferenceAdapter(int arity, Object receiver, @SuppressWarnings("rawtypes") Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
