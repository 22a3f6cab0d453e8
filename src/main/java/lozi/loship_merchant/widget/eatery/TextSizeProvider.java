package lozi.loship_merchant.widget.eatery;

import lozi.loship_merchant.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.ResourceUtils2;

/**
 * The pixel size of the medium text dimension, used for the styled order count.
 * getDimensionPixelSize rounds it to whole pixels.
 */
public final class TextSizeProvider extends Lambda<Integer> implements Function0<Integer> {
    public static final TextSizeProvider INSTANCE = new TextSizeProvider();

    @Override
    public Integer invoke() {
        return getTextSizeMedium();
    }

    public final int getTextSizeMedium() {
        return ResourceUtils2.getResources().getDimensionPixelSize(R.dimen.text_size_medium);
    }

    public TextSizeProvider() {
        super(0);
    }
}
