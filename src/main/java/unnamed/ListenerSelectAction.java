/*
 * Wraps a select click as a Kotlin no-argument function: invoke passes the captured model to the
 * listener's onFreeShipSelected and returns Unit.
 */
package unnamed;

import lozi.loship_merchant.models.free_ship.FreeShipModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ListenerSelectAction extends Lambda<Unit> implements Function0<Unit> {
  public final FreeShipListener listener;
  public final FreeShipModel model;

  @Override
  public Unit invoke() {
    this.dispatchSelect();
    return Unit.INSTANCE;
  }

  public final void dispatchSelect() {
    this.listener.onFreeShipSelected(this.model);
  }

  public ListenerSelectAction(FreeShipListener listener, FreeShipModel model) {
    // Arity 0 passed to Lambda, matching Function0.
    super(0);
    this.listener = listener;
    this.model = model;
  }
}
