/*
 * Zero-arity function object returning the promoted-eatery description's two bold phrases, in
 * placeholder order; AdsIntroHeaderItem wraps its INSTANCE in a lazy.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;

public final class PromotionBoldTexts extends Lambda<String[]> implements Function0<String[]> {
	public static final PromotionBoldTexts INSTANCE = new PromotionBoldTexts();

	public PromotionBoldTexts() {
		super(0);
	}

	@Override
	public final String[] invoke() {
		return new String[]{ResourceUtils2.getString(R.string.ads_intro_promotion_first_bold),
				ResourceUtils2.getString(R.string.ads_intro_promotion_second_bold)};
	}
}
