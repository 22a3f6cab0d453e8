package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
* Function0 implementation that does nothing.
*/
public final class EmptyAction extends Lambda implements Function0<Unit> {

  /**
   * Shared stateless instance; sponsored quote rows use it so their clicks do nothing.
   */
  public static final EmptyAction INSTANCE;

  /**
  * Invokes the function, which does nothing.
  */
  @Override
  public Unit invoke() {
    doNothing();
    return Unit.INSTANCE;
  }

  public final void doNothing() {
  }

  static {
    EmptyAction instance = new EmptyAction();
    INSTANCE = instance;
  }

  public EmptyAction() {
    super(0);
  }
}
