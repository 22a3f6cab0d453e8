/*
 * Shared zero-argument callback used as the keep button of the promotion delete dialog; invoke
 * runs an empty execute, then returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class KeepPromotionAction extends Lambda<Unit> implements Function0<Unit> {
  public static final KeepPromotionAction INSTANCE = new KeepPromotionAction();

  @Override
  public Unit invoke() {
    execute();
    return Unit.INSTANCE;
  }

  public KeepPromotionAction() {
    super(0);
  }

  public final void execute() {
  }
}
