/*
 * Singleton no-op callback returning Unit; it is the back button of the campaign removal confirm
 * dialog.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteCampaignBackAction extends Lambda<Unit> implements Function0<Unit> {
    public static final DeleteCampaignBackAction INSTANCE = new DeleteCampaignBackAction();

    public DeleteCampaignBackAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
