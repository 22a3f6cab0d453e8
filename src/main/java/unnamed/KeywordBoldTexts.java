/*
 * Zero-arity function object returning three keyword bold phrases, which fill the keyword
 * description's three placeholders in this order; AdsIntroHeaderItem wraps its INSTANCE in a lazy.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;

public final class KeywordBoldTexts extends Lambda<String[]> implements Function0<String[]> {
	public static final KeywordBoldTexts INSTANCE = new KeywordBoldTexts();

	public KeywordBoldTexts() {
		super(0);
	}

	@Override
	public final String[] invoke() {
		return new String[]{ResourceUtils2.getString(R.string.ads_intro_keyword_first_bold),
				ResourceUtils2.getString(R.string.ads_intro_keyword_second_bold),
				ResourceUtils2.getString(R.string.ads_intro_keyword_third_bold)};
	}
}
