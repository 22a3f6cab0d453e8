package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * No-op callback for the general error dialog's back button.
 */
public final class ErrorBackAction extends Lambda<Unit> implements Function0<Unit> {
  public static final ErrorBackAction INSTANCE = new ErrorBackAction();

  @Override
  public Unit invoke() {
    execute();
    return Unit.INSTANCE;
  }

  public ErrorBackAction() {
    super(0);
  }

  public final void execute() {
  }
}
