/*
 * A tag known by its name, with a shared UNKNOWN instance. Only the first constructor argument is
 * stored, and toString gives the name. Decoder turns a byte buffer into a Tag, or null.
 */
package unnamed;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class Tag {
    public final String name;

    public static final Tag UNKNOWN = new Tag("UNKNOWN", null);

    public Tag(String _id, @Nullable String _extra) {
        this.name = _id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return this.getName();
    }

    public interface Decoder {
        @Nullable
        Tag decode(@Nonnull byte[] buffer, int color);

        int getLength();
    }
}
