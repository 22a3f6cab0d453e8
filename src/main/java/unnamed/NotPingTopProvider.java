/*
 * Zero-argument function that reads the not-ping-top error string from resources; AdsUpPresenter3
 * wraps this shared instance in a lazy delegate.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;

public final class NotPingTopProvider extends Lambda<String> implements Function0<String> {
    public static final NotPingTopProvider instance = new NotPingTopProvider();

    @Override
    public final String invoke() {
        return ResourceUtils2.getString(R.string.error_not_ping_top);
    }

    public NotPingTopProvider() {
        super(0);
    }
}
