/*
 * Immutable holder bundling header modifiers, sort components, a flag holder, a size limit and a
 * delimiter, built once through the constructor and read through the getters or the public fields.
 */
package unnamed;

import java.util.List;

public final class CurlOptions {

    public final List<HeaderModifier> headerModifiers;

    public final List<SortOption> components;

    public final StringListHolder flags;

    public final long maxSize;

    public final String delimiter;

    /**
     * The unchecked casts let callers pass lists of any subtype; the same list objects are stored
     * and returned, so later changes to them show through every getter.
     */
    public CurlOptions(List<? extends HeaderModifier> headerModifiers,
                        List<? extends SortOption> components,
                        StringListHolder flags,
                        long maxSize,
                        String delimiter) {
        this.headerModifiers = (List<HeaderModifier>) headerModifiers;
        this.components = (List<SortOption>) components;
        this.flags = flags;
        this.maxSize = maxSize;
        this.delimiter = delimiter;
    }

    public final List<SortOption> getComponents() {
        return this.components;
    }

    public final String getDelimiter() {
        return this.delimiter;
    }

    public final StringListHolder getFlags() {
        return this.flags;
    }

    public final List<HeaderModifier> getHeaderModifiers() {
        return this.headerModifiers;
    }

    public final long getMaxSize() {
        return this.maxSize;
    }

}
