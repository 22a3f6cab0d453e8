/*
 * Shared zero-argument callback bound to the acknowledge button of the claim-error dialog; invoke
 * runs an empty execute and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ErrorUnderstandAction extends Lambda<Unit> implements Function0<Unit> {
  public static final ErrorUnderstandAction INSTANCE = new ErrorUnderstandAction();

  @Override
  public Unit invoke() {
    execute();
    return Unit.INSTANCE;
  }

  public ErrorUnderstandAction() {
    super(0);
  }

  public final void execute() {
  }
}
