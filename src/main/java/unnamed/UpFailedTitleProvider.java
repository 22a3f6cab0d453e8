/*
 * Zero-argument function that reads the up-failed title string from resources; AdsUpPresenter3
 * wraps this shared instance in a lazy delegate.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;

public final class UpFailedTitleProvider extends Lambda<String> implements Function0<String> {
    public static final UpFailedTitleProvider instance = new UpFailedTitleProvider();

    @Override
    public final String invoke() {
        return ResourceUtils2.getString(R.string.up_failed);
    }

    public UpFailedTitleProvider() {
        super(0);
    }
}
