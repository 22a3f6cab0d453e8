package unnamed;

import kotlin.jvm.internal.Lambda;
import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;

/**
 * Zero-arity function object returning the up-package description's two bold phrases, in
 * placeholder order; AdsIntroHeaderItem wraps its INSTANCE in a lazy.
 */
public final class UpBoldTexts extends Lambda<String[]> implements Function0<String[]> {
	public static final UpBoldTexts INSTANCE = new UpBoldTexts();

	public UpBoldTexts() {
		super(0);
	}

	@Override
	public final String[] invoke() {
		return new String[]{ResourceUtils2.getString(R.string.ads_intro_up_first_bold),
				ResourceUtils2.getString(R.string.ads_intro_up_second_bold)};
	}
}
