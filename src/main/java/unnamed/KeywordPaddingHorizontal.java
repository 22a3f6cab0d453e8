/*
 * Singleton function returning CurrencyFormatter.dpToPx(10). AdKeywordAdapter uses it lazily for
 * chip left and right padding and for the chips' top and end margins.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KeywordPaddingHorizontal extends Lambda<Integer> implements Function0<Integer> {
    public static final KeywordPaddingHorizontal INSTANCE = new KeywordPaddingHorizontal();

    public KeywordPaddingHorizontal() {
        super(0);
    }

    @Override
    public Integer invoke() {
        return getValue();
    }

    public final int getValue() {
        return CurrencyFormatter.dpToPx(10);
    }
}
