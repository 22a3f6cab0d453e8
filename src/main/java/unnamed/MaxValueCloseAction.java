/*
 * Shared no-argument function used as the max-value popup's close action; invoking it runs an
 * empty dismiss and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class MaxValueCloseAction extends Lambda<Unit> implements Function0<Unit> {
   public static final MaxValueCloseAction INSTANCE = new MaxValueCloseAction();

   public final void dismiss() {
   }

   @Override
   public Unit invoke() {
      this.dismiss();
      return Unit.INSTANCE;
   }

   public MaxValueCloseAction() {
      super(0);
   }
}
