/*
 * Wraps an update click as a Kotlin no-argument function: invoke calls the listener's
 * onUpdateClick with the captured position and model, then returns Unit.
 */
package unnamed;

import lozi.loship_merchant.models.free_ship.FreeShipModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ListenerUpdateAction extends Lambda<Unit> implements Function0<Unit> {
  public final FreeShipListener2 listener;
  /**
   * Fixed when the action is built, at bind time.
   */
  public final int position;
  public final FreeShipModel model;

  @Override
  public Unit invoke() {
    this.dispatchToggle();
    return Unit.INSTANCE;
  }

  public final void dispatchToggle() {
    this.listener.onUpdateClick(this.position, this.model);
  }

  public ListenerUpdateAction(FreeShipListener2 listener, int positions, FreeShipModel model) {
    super(0);
    this.listener = listener;
    this.position = positions;
    this.model = model;
  }
}
