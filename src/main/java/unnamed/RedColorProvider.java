/*
 * Kotlin Function0 singleton that resolves the red_f7 colour through ResourceUtils2 on each
 * invoke; OrderLinesAdapter caches it in a lazy per adapter.
 */
package unnamed;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RedColorProvider extends Lambda<Integer> implements Function0<Integer> {

    public static final RedColorProvider INSTANCE = new RedColorProvider();

    public RedColorProvider() {
        super(0);
    }

    @Override // unnamed.Function0
    public Integer invoke() {
        return getRedColor();
    }

    public final int getRedColor() {
        return ResourceUtils2.getColor(R.color.red_f7);
    }
}
