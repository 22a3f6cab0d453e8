/*
 * Shared zero-argument callback used as the cancel button of the promotion-activation dialog;
 * invoke runs the empty execute and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class CancelAction extends Lambda<Unit> implements Function0<Unit> {
  public static final CancelAction INSTANCE = new CancelAction();

  @Override
  public Unit invoke() {
    execute();
    return Unit.INSTANCE;
  }

  public CancelAction() {
    super(0);
  }

  public final void execute() {
  }
}
