/*
 * Abstract base for Kotlin property references, built on CallableReference. toString, equals and
 * hashCode use the owner, name and signature held by the base class. compute supplies the
 * reflected property when Kotlin reflection is loaded. Subclasses pass receiver, owner, name,
 * signature and flags to the second constructor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.CallableReference;
import kotlin.reflect.KCallable;

public abstract class jy0 extends CallableReference implements KProperty {

    public jy0() {
    }

    public KProperty getReflectedProperty() {
        return (KProperty) super.getReflected();
    }

    public String toString() {
        KCallable reflected = this.compute();
        // compute returns this when no reflective counterpart exists, and the fallback text is
        // then used.
        if (reflected != this) {
            return reflected.toString();
        }
        return "property " + this.getName() + " (Kotlin reflection is not available)";
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof jy0)) {
            // A KProperty that is not a jy0 is compared against this reference's reflected form.
            if (other instanceof KProperty) {
                return other.equals(this.compute());
            } else {
                return false;
            }
        } else {
            CallableReference p2 = (jy0) other;
            // Two jy0 references are equal when their owner, name, signature and bound receiver
            // all match.
            return this.getOwner().equals(p2.getOwner()) && this.getName().equals(p2.getName()) && this.getSignature().equals(p2.getSignature()) && Intrinsics.areEqual(this.getBoundReceiver(), p2.getBoundReceiver());
        }
    }

    public int hashCode() {
        // The bound receiver is left out of the hash, which keeps it consistent with equals.
        return 31 * (getOwner().hashCode() * 31 + this.getName().hashCode()) + this.getSignature().hashCode();
    }

    public jy0(Object receiver, Class owner, String name, String signature, int flags) {
        // Bit 0 of flags becomes the base class's boolean argument; for example, flags 3 passes
        // true and flags 2 passes false.
        super(receiver, owner, name, signature, (flags & 1) == 1);
    }
}
