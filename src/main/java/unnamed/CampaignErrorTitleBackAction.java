/*
 * Zero-argument callback with one shared INSTANCE, passed as the back button of the titled
 * campaign-error dialog; invoke runs an empty execute and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class CampaignErrorTitleBackAction extends Lambda<Unit> implements Function0<Unit> {
  public static final CampaignErrorTitleBackAction INSTANCE = new CampaignErrorTitleBackAction();

  @Override
  public Unit invoke() {
    execute();
    return Unit.INSTANCE;
  }

  public CampaignErrorTitleBackAction() {
    super(0);
  }

  public final void execute() {
  }
}
