/*
 * Wraps a remove click as a Kotlin no-argument function: invoke passes the captured model to the
 * listener's onRemoveClick and returns Unit.
 */
package unnamed;

import lozi.loship_merchant.models.free_ship.FreeShipModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ListenerRemoveAction extends Lambda<Unit> implements Function0<Unit> {
  public final FreeShipListener2 listener;
  public final FreeShipModel model;

  @Override
  public Unit invoke() {
    this.dispatchRemove();
    return Unit.INSTANCE;
  }

  public final void dispatchRemove() {
    this.listener.onRemoveClick(this.model);
  }

  public ListenerRemoveAction(FreeShipListener2 listener, FreeShipModel model) {
    // Arity 0 passed to Lambda, matching Function0.
    super(0);
    this.listener = listener;
    this.model = model;
  }
}
