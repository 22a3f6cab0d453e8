/*
 * Supplies a 10 dp spacing in pixels as a no-argument Kotlin function, shared through INSTANCE as
 * a lazy initializer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemSpacingLarge extends Lambda<Integer> implements Function0<Integer> {

	public static final ItemSpacingLarge INSTANCE = new ItemSpacingLarge();

	public ItemSpacingLarge() {
		// An arity of 0 matches the Function0 interface this class implements.
		super(0);
	}

    public final int computeValue() {
        return CurrencyFormatter.dpToPx(10);
    }

	@Override
	public Integer invoke() {
		return computeValue();
	}
}
