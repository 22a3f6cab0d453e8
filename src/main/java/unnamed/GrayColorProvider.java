/*
 * Kotlin Function0 singleton that resolves the gray_9c colour through ResourceUtils2 on each
 * invoke; OrderLinesAdapter caches it in a lazy per adapter.
 */
package unnamed;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GrayColorProvider extends Lambda<Integer> implements Function0<Integer> {

    public static final GrayColorProvider INSTANCE = new GrayColorProvider();

    public GrayColorProvider() {
        super(0);
    }

    @Override // unnamed.Function0
    public Integer invoke() {
        return getGrayColor();
    }

    public final int getGrayColor() {
        return ResourceUtils2.getColor(R.color.gray_9c);
    }
}
