package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
* Function0 implementation that does nothing.
*/
public final class EmptyAction5 extends Lambda<Unit> implements Function0<Unit> {

  /**
   * Shared stateless instance; sponsored quote rows use it so their clicks do nothing.
   */
  public static final EmptyAction5 INSTANCE;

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
    EmptyAction5 instance = new EmptyAction5();
    INSTANCE = instance;
  }

  public EmptyAction5() {
    super(0);
  }
}
