/*
 * Zero-argument callback kept as one shared INSTANCE; invoke calls execute, whose body is empty,
 * then returns Unit to fit Function0<Unit>.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class DismissAction2 extends Lambda<Unit> implements Function0<Unit> {
  public static final DismissAction2 INSTANCE = new DismissAction2();

  @Override
  public Unit invoke() {
    execute();
    return Unit.INSTANCE;
  }

  public DismissAction2() {
    super(0);
  }

  public final void execute() {
  }
}
