/*
 * Supplies the pixel size of the dimen_10 resource as a no-argument Kotlin lambda; ReviewItem uses
 * it lazily as the right margin after each review photo.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MarginDimenProvider extends Lambda<Integer> implements Function0<Integer> {
    public static final MarginDimenProvider INSTANCE = new MarginDimenProvider();

    public MarginDimenProvider() {
        super(0);
    }

    public final int getMarginPx() {
        return ResourceUtils2.getResources().getDimensionPixelSize(lozi.loship_merchant.R.dimen.dimen_10);
    }

    @Override
    public final Integer invoke() {
        return Integer.valueOf(getMarginPx());
    }
}
