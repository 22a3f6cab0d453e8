package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-argument callback bound to the acknowledge button of the claim-success dialog;
 * invoke calls the empty execute and returns Unit.
 */
public final class SuccessUnderstandAction extends Lambda<Unit> implements Function0<Unit> {
  public static final SuccessUnderstandAction INSTANCE = new SuccessUnderstandAction();

  @Override
  public Unit invoke() {
    execute();
    return Unit.INSTANCE;
  }

  public SuccessUnderstandAction() {
    super(0);
  }

  public final void execute() {
  }
}
