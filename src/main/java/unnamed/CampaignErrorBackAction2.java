/*
 * Zero-argument Kotlin callback with one shared INSTANCE; invoke calls execute, which has an empty
 * body, and then returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class CampaignErrorBackAction2 extends Lambda<Unit> implements Function0<Unit> {
  public static final CampaignErrorBackAction2 INSTANCE = new CampaignErrorBackAction2();

  @Override
  public Unit invoke() {
    execute();
    return Unit.INSTANCE;
  }

  public CampaignErrorBackAction2() {
    super(0);
  }

  public final void execute() {
  }
}
