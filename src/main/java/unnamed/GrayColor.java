/*
 * Zero-argument Kotlin function that reads the gray_9c color through ResourceUtils2. LineAdapter
 * wraps the shared INSTANCE in a Lazy, so each adapter looks it up once.
 */
package unnamed;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GrayColor extends Lambda<Integer> implements Function0<Integer> {
    public static final GrayColor INSTANCE = new GrayColor();

    public GrayColor() {
        super(0);
    }

    public final int getColorValue() {
        return ResourceUtils2.getColor(R.color.gray_9c);
    }

    @Override
    public Integer invoke() {
        return this.getColorValue();
    }
}
