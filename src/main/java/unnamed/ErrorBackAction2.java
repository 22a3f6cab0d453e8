/*
 * Shared zero-argument callback; super(0) records an arity of zero, and invoke calls the empty
 * execute before returning Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ErrorBackAction2 extends Lambda<Unit> implements Function0<Unit> {
  public static final ErrorBackAction2 INSTANCE = new ErrorBackAction2();

  @Override
  public Unit invoke() {
    execute();
    return Unit.INSTANCE;
  }

  public ErrorBackAction2() {
    super(0);
  }

  public final void execute() {
  }
}
