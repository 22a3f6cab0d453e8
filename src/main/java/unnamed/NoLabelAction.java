/*
 * Shared zero-argument callback attached with an empty label to the claim-success dialog; invoke
 * runs an empty execute and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class NoLabelAction extends Lambda<Unit> implements Function0<Unit> {
  public static final NoLabelAction INSTANCE = new NoLabelAction();

  @Override
  public Unit invoke() {
    execute();
    return Unit.INSTANCE;
  }

  public NoLabelAction() {
    super(0);
  }

  public final void execute() {
  }
}
