/*
 * Supplies, as a no-argument Kotlin function, the drawable resource id for a selected keyword
 * chip's background. The id is resolved to a drawable later by the caller.
 */
package unnamed;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectedBackgroundProvider extends Lambda<Integer> implements Function0<Integer> {
	public static final SelectedBackgroundProvider INSTANCE = new SelectedBackgroundProvider();

	public SelectedBackgroundProvider() {
		// An arity of 0 matches the Function0 interface this class implements.
		super(0);
	}

    public final int computeValue() {
        return R.drawable.bg_gray_eb_fill_radius_10;
    }

	@Override
	public Integer invoke() {
		return computeValue();
	}
}
