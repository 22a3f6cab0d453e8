/*
 * Singleton function that resolves the black_33 colour through ResourceUtils2.getColor.
 * AdKeywordAdapter resolves it lazily, on its first chip, for all keyword text.
 */
package unnamed;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KeywordTextColor extends Lambda<Integer> implements Function0<Integer> {
    public static final KeywordTextColor INSTANCE = new KeywordTextColor();

    public KeywordTextColor() {
        super(0);
    }

    @Override
    public Integer invoke() {
        return getValue();
    }

    public final int getValue() {
        return ResourceUtils2.getColor(R.color.black_33);
    }
}
