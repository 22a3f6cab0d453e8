/*
 * Singleton no-argument callback that does nothing and returns Unit; it is the back button of the
 * campaign error dialog.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CampaignErrorBackAction extends Lambda<Unit> implements Function0<Unit> {
    public static final CampaignErrorBackAction INSTANCE = new CampaignErrorBackAction();

    public CampaignErrorBackAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
