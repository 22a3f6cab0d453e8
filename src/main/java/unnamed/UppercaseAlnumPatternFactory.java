package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the lazily built search-input matcher. Every invoke creates a new matcher.
 */
public final class UppercaseAlnumPatternFactory extends RenderableLambda implements Function0<RegexMatcher> {
    @Override
    public final RegexMatcher invoke() {
        // This class matches a single character.
        return new RegexMatcher("[A-Z0-9]");
    }

    public static final UppercaseAlnumPatternFactory INSTANCE = new UppercaseAlnumPatternFactory();

    public UppercaseAlnumPatternFactory() {
        super(0);
    }
}
