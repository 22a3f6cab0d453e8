/*
 * Zero-argument callback whose invoke runs an empty execute and returns Unit; its shared INSTANCE
 * is the back button of the campaign-activation dialog.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class BackAction extends Lambda<Unit> implements Function0<Unit> {
  public static final BackAction INSTANCE = new BackAction();

  @Override
  public Unit invoke() {
    execute();
    return Unit.INSTANCE;
  }

  public BackAction() {
    super(0);
  }

  public final void execute() {
  }
}
