/*
 * Function object, with arity zero set by super(0), that builds the announcement description's two
 * bold phrases from string resources; its shared INSTANCE feeds a lazy in AdsIntroHeaderItem.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;

public final class AnnouncementBoldTexts extends Lambda<String[]> implements Function0<String[]> {
	public static final AnnouncementBoldTexts INSTANCE = new AnnouncementBoldTexts();

	public AnnouncementBoldTexts() {
		super(0);
	}

	@Override
	public final String[] invoke() {
		return new String[]{ResourceUtils2.getString(R.string.ads_intro_announcement_first_bold),
				ResourceUtils2.getString(R.string.ads_intro_announcement_second_bold)};
	}
}
