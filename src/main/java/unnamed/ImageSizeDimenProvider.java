/*
 * Supplies the pixel size of the dimen_96 resource as a no-argument Kotlin lambda; ReviewItem
 * wraps the singleton lazily for photo width and height.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageSizeDimenProvider extends Lambda<Integer> implements Function0<Integer> {
    public static final ImageSizeDimenProvider INSTANCE = new ImageSizeDimenProvider();

    public ImageSizeDimenProvider() {
        super(0);
    }

    public final int getSizePx() {
        return ResourceUtils2.getResources().getDimensionPixelSize(lozi.loship_merchant.R.dimen.dimen_96);
    }

    @Override
    public final Integer invoke() {
        return Integer.valueOf(getSizePx());
    }
}
