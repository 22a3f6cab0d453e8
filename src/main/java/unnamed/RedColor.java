/*
 * Zero-argument Kotlin function that reads the red_f7 color through ResourceUtils2. LineAdapter
 * wraps the shared INSTANCE in a Lazy, so each adapter reads it at most once.
 */
package unnamed;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RedColor extends Lambda<Integer> implements Function0<Integer> {
    public static final RedColor INSTANCE = new RedColor();

    public RedColor() {
        super(0);
    }

    public final int getColorValue() {
        return ResourceUtils2.getColor(R.color.red_f7);
    }

    @Override
    public Integer invoke() {
        return this.getColorValue();
    }
}
