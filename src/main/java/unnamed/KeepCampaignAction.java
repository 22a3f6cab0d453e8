/*
 * Shared zero-argument callback used as the back button when deleting a campaign; invoke runs the
 * empty execute and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class KeepCampaignAction extends Lambda<Unit> implements Function0<Unit> {
  public static final KeepCampaignAction INSTANCE = new KeepCampaignAction();

  @Override
  public Unit invoke() {
    execute();
    return Unit.INSTANCE;
  }

  public KeepCampaignAction() {
    super(0);
  }

  public final void execute() {
  }
}
