/*
 * Zero-argument Kotlin function that reads the black_33 color through ResourceUtils2. LineAdapter
 * wraps the shared INSTANCE in a Lazy, so each adapter looks it up once.
 */
package unnamed;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BlackColor extends Lambda<Integer> implements Function0<Integer> {
    public static final BlackColor INSTANCE = new BlackColor();

    public BlackColor() {
        super(0);
    }

    public final int getColorValue() {
        return ResourceUtils2.getColor(R.color.black_33);
    }

    @Override
    public Integer invoke() {
        return this.getColorValue();
    }
}
