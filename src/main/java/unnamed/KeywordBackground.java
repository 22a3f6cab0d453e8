package unnamed;

import lozi.loship_merchant.R;

/**
 * Supplies the drawable resource id used as every keyword chip's background.
 */
public final class KeywordBackground extends cy0 implements sw0<Integer> {
    public static final KeywordBackground INSTANCE = new KeywordBackground();

    public KeywordBackground() {
        super(0);
    }

    @Override
    public Integer a() {
        return getValue();
    }

    public final int getValue() {
        return R.drawable.bg_gray_eb_fill_radius_10;
    }
}
