/*
 * Zero-argument function that reads the not-enough-up error string from resources; AdsUpPresenter3
 * wraps this shared instance in a lazy delegate.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;

public final class NotEnoughUpProvider extends Lambda<String> implements Function0<String> {
    public static final NotEnoughUpProvider instance = new NotEnoughUpProvider();

    @Override
    public final String invoke() {
        return ResourceUtils2.getString(R.string.error_not_enough_up);
    }

    public NotEnoughUpProvider() {
        super(0);
    }
}
