package unnamed;

/**
 * Supplies the keyword chip's horizontal padding and margin: 10dp converted to pixels.
 */
public final class KeywordPaddingHorizontal extends cy0 implements sw0<Integer> {
    public static final KeywordPaddingHorizontal INSTANCE = new KeywordPaddingHorizontal();

    public KeywordPaddingHorizontal() {
        super(0);
    }

    @Override
    public Integer a() {
        return getValue();
    }

    public final int getValue() {
        return CurrencyFormatter.dpToPx(10);
    }
}
