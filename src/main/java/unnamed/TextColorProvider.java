/*
 * Resolves the chip text color resource to a color int each time it is invoked. A lazy holder
 * wrapping INSTANCE keeps only the first result.
 */
package unnamed;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TextColorProvider extends Lambda<Integer> implements Function0<Integer> {
	public static final TextColorProvider INSTANCE = new TextColorProvider();

	public TextColorProvider() {
		// An arity of 0 matches the Function0 interface this class implements.
		super(0);
	}

    public final int computeValue() {
        return ResourceUtils2.getColor(R.color.black_33);
    }

	@Override
	public Integer invoke() {
		return computeValue();
	}
}
