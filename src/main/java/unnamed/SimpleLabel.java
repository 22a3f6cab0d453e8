/*
 * Named label whose equality, hash and text all come from the name alone; the second field is a
 * flag fixed at construction.
 */
package unnamed;

import javax.annotation.Nullable;

/**
 * A label that is compared by its name. The name must not be null.
 */
public class SimpleLabel implements LabeledToggle {

    public final String name;
    public final boolean removable;

    /**
     * Defaults the flag to false.
     */
    public SimpleLabel(String name) {
        this(name, false);
    }

    public SimpleLabel(String name, boolean removable) {
        Preconditions.g(name);
        this.name = name;
        this.removable = removable;
    }

    @Override
    public boolean isSelected() {
        return removable;
    }

    @Override
    public String getLabel() {
        return name;
    }

    /**
     * Only the name is compared; two labels with equal names but different flags are equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj instanceof SimpleLabel) {
            SimpleLabel object = (SimpleLabel) obj;
            return name.equals(object.name);
        }

        return false;
    }

    /**
     * Hashes the name only, matching equals, so sets and maps treat labels with the same name as
     * one key.
     */
    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }

}
