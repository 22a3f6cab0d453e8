/*
 * Singleton no-argument callback that does nothing and returns Unit; the fragment uses it as the
 * back button of the campaign activation dialog.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActiveCampaignBackAction extends Lambda<Unit> implements Function0<Unit> {
    public static final ActiveCampaignBackAction INSTANCE = new ActiveCampaignBackAction();

    public ActiveCampaignBackAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
