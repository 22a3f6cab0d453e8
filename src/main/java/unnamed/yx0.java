/*
 * Callable reference that also stores an arity and a flags value and counts both in equals;
 * toString falls back to a fixed text when f() returns the object itself.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.CallableReference;

public class yx0 extends CallableReference implements xx0, oz0 {
    public final int arity;
    public final int flags;

    public yx0(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        // The lowest bit of flags is passed up as a boolean and only the rest is kept, e.g. flags
        // 5 passes true and stores 2.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.arity = arity;
        this.flags = flags >> 1;
    }

    @Override
    public boolean equals(Object object) {
        boolean result;
        if (object == this) {
            return true;
        } else if (object instanceof yx0) {
            yx0 other;
            if (this.i().equals((other = (yx0) object).i()) && this.l().equals(other.l()) && this.flags == other.flags && this.arity == other.arity && Intrinsics.areEqual(this.h(), other.h()) && Intrinsics.areEqual(this.j(), other.j())) {
                result = true;
            } else {
                result = false;
            }

        } else if (object instanceof oz0) {
            // Another oz0 that is not a yx0 is compared with f()'s result instead of this object.
            result = object.equals(this.f());
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public lz0 g() {
        Reflection.a(this);
        return this;
    }

    @Override
    public int hashCode() {
        // Uses only j(), i() and l(), with 0 for a null j(); flags and arity are left out.
        return ((this.j() == null ? 0 : this.j().hashCode() * 31) + this.i().hashCode()) * 31 + this.l().hashCode();
    }

    @Override
    public String toString() {
        lz0 reflected = this.f();
        return reflected != this ? reflected.toString() : "<init>".equals(this.i()) ? "constructor (Kotlin reflection is not available)" : "function " + this.i() + " (Kotlin reflection is not available)";
    }

}
