/*
 * Zero-arity function object returning the dish description's two bold phrases, in placeholder
 * order; AdsIntroHeaderItem wraps its INSTANCE in a lazy.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;

public final class DishBoldTexts extends Lambda<String[]> implements Function0<String[]> {
	public static final DishBoldTexts INSTANCE = new DishBoldTexts();

	public DishBoldTexts() {
		super(0);
	}

	@Override
	public final String[] invoke() {
		return new String[]{ResourceUtils2.getString(R.string.ads_intro_dish_first_bold),
				ResourceUtils2.getString(R.string.ads_intro_dish_second_bold)};
	}
}
