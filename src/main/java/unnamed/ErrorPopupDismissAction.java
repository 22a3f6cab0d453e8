/*
 * Supplies a shared no-argument function whose invoke runs an empty dismiss and returns Unit;
 * showErrorPopup uses it as the error dialog's back-button action.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ErrorPopupDismissAction extends Lambda<Unit> implements Function0<Unit> {
   public static final ErrorPopupDismissAction INSTANCE = new ErrorPopupDismissAction();

   public final void dismiss() {
   }

   @Override
   public Unit invoke() {
      this.dismiss();
      return Unit.INSTANCE;
   }

   public ErrorPopupDismissAction() {
      // Arity 0 matches the Function0 interface.
      super(0);
   }
}
