/*
 * Singleton no-argument function returning the keyword chip background drawable id.
 * AdKeywordAdapter passes INSTANCE to LazyKt.lazy, which runs it once per adapter.
 */
package unnamed;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KeywordBackground extends Lambda<Integer> implements Function0<Integer> {
    public static final KeywordBackground INSTANCE = new KeywordBackground();

    public KeywordBackground() {
        super(0);
    }

    @Override
    public Integer invoke() {
        return getValue();
    }

    public final int getValue() {
        return R.drawable.bg_gray_eb_fill_radius_10;
    }
}
