/*
 * Singleton no-argument function that returns the gray_f6 color resolved through ResourceUtils2;
 * PreviewSearchPresenter wraps it in a lazy value, so the lookup runs once per presenter.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;

public final class DividerColorProvider extends Lambda<Integer> implements Function0<Integer> {
    public static final DividerColorProvider INSTANCE;

    public DividerColorProvider() {
        super(0);
    }

    public final int getColor() {
        return ResourceUtils2.getColor(R.color.gray_f6);
    }

    @Override
    public Integer invoke() {
        return Integer.valueOf(getColor());
    }

    static {
        INSTANCE = new DividerColorProvider();
    }
}
