/*
 * Kotlin zero-argument function object whose invoke() builds and returns a fresh MultiTypeAdapter
 * on each call; the shared INSTANCE holds no state.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterFactory extends Lambda<MultiTypeAdapter> implements Function0<MultiTypeAdapter> {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        // Arity 0 is passed to Lambda to match Function0.
        super(0);
    }

    @Override
    public final MultiTypeAdapter invoke() {
        return new MultiTypeAdapter();
    }
}
