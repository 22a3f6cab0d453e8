/*
 * Kotlin Function0 that builds a Regex matching exactly one uppercase letter or digit; it serves
 * as a lazy initializer.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class UppercaseAlnumPatternFactory extends Lambda<kotlin.text.Regex> implements Function0<kotlin.text.Regex> {
    @Override
    public final kotlin.text.Regex invoke() {
        // Each call builds a new Regex, so callers cache the result.
        return new kotlin.text.Regex("[A-Z0-9]");
    }

    public static final UppercaseAlnumPatternFactory INSTANCE = new UppercaseAlnumPatternFactory();

    public UppercaseAlnumPatternFactory() {
        // 0 is the lambda's arity, matching Function0.
        super(0);
    }
}
