/*
 * Immutable pair of a name and a boolean flag with value equality: two instances are equal when
 * their names match, two null names counting as a match through Intrinsics.areEqual, and their
 * flags match.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class GateKeeper {
    public final String name;
    public final boolean value;

    public GateKeeper(String name, boolean value) {
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "GateKeeper(name=" + this.name + ", value=" + this.value + ")";
    }

    @Override
    public int hashCode() {
        String name = this.name;
        // Example: a null name with value true hashes to 0 * 31 + 1 = 1; name "a" with false
        // hashes to 97 * 31 = 3007.
        int result = (name != null ? name.hashCode() : 0) * 31;
        boolean value = this.value;

        return result + (value ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GateKeeper) {
                GateKeeper gateKeeper = (GateKeeper) other;
                if (Intrinsics.areEqual(this.name, gateKeeper.name) && this.value == gateKeeper.value) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
