/*
 * Singleton function returning CurrencyFormatter.dpToPx(5). AdKeywordAdapter reads it lazily, once
 * per adapter, as the top and bottom padding of each keyword chip.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KeywordPaddingVertical extends Lambda<Integer> implements Function0<Integer> {
    public static final KeywordPaddingVertical INSTANCE = new KeywordPaddingVertical();

    public KeywordPaddingVertical() {
        super(0);
    }

    @Override
    public Integer invoke() {
        return getValue();
    }

    public final int getValue() {
        return CurrencyFormatter.dpToPx(5);
    }
}
