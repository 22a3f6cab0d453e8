/*
 * Zero-argument function that reads the default ads-up error string from resources;
 * AdsUpPresenter3 wraps this shared instance in a lazy delegate.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;

public final class DefaultErrorProvider extends Lambda<String> implements Function0<String> {
    public static final DefaultErrorProvider instance = new DefaultErrorProvider();

    @Override
    public final String invoke() {
        return ResourceUtils2.getString(R.string.error_default_ads_up);
    }

    public DefaultErrorProvider() {
        super(0);
    }
}
