/*
 * Kotlin Function0 singleton that resolves the black_33 colour resource through ResourceUtils2 on
 * each invoke; OrderLinesAdapter wraps it in a lazy so the lookup runs once per adapter.
 */
package unnamed;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BlackColorProvider extends Lambda<Integer> implements Function0<Integer> {

    public static final BlackColorProvider INSTANCE = new BlackColorProvider();

    public BlackColorProvider() {
        super(0);
    }

    @Override // unnamed.Function0
    public Integer invoke() {
        return getBlackColor();
    }

    public final int getBlackColor() {
        return ResourceUtils2.getColor(R.color.black_33);
    }
}
