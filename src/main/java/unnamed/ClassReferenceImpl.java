/*
 * Wraps a Java Class as a ClassHolder whose equality, hash and string form come from that class
 * alone. Two instances built for the same class with different module names are equal, and
 * moduleName must only be non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ClassReferenceImpl implements ClassHolder {

    public final Class<?> jClass;

    public ClassReferenceImpl(Class<?> jClass, String moduleName) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        Intrinsics.checkNotNullParameter(moduleName, "moduleName");
        this.jClass = jClass;
    }

    @Override // unnamed.ClassHolder
    public Class<?> getTargetClass() {
        return this.jClass;
    }

    @Override
    public boolean equals(Object obj) {
        if ((obj instanceof ClassReferenceImpl) && Intrinsics.areEqual(getTargetClass(), ((ClassReferenceImpl) obj).getTargetClass())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return getTargetClass().hashCode();
    }

    @Override
    public String toString() {
        // Returns the class's own string form followed by a fixed note that Kotlin reflection is
        // absent.
        return getTargetClass().toString() + " (Kotlin reflection is not available)";
    }
}
