/*
 * Supplies a SpacingAdapter built with 0 as its only argument, which the fragment uses to blank a
 * slot rather than remove it.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ZeroDecorationFactory extends Lambda<SpacingAdapter> implements Function0<SpacingAdapter> {
    public static final ZeroDecorationFactory INSTANCE = new ZeroDecorationFactory();

    public ZeroDecorationFactory() {
        super(0);
    }

    final public SpacingAdapter invoke() {
        return new SpacingAdapter(0);
    }
}
