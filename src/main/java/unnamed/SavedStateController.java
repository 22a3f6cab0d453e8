/*
 * Pairs a SavedStateRegistry with its owner, so the owner can restore state during initialization
 * and write it back out later.
 */
package unnamed;

import android.os.Bundle;

import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;

public final class  SavedStateController {
   public final SavedStateRegistry registry;
   public final SavedStateOwner owner;

   public SavedStateRegistry getSavedStateRegistry() {
      return this.registry;
   }

   public SavedStateController(SavedStateOwner owner) {
      this.registry = new SavedStateRegistry();
      this.owner = owner;
   }

   public void performRestore(Bundle savedState) {
      OwnerLifecycle lifecycle = this.owner.getLifecycle();
      // Restoring after the lifecycle has left INITIALIZED throws, so performRestore must run
      // before the owner moves on.
      if (lifecycle.getCurrentState() != OwnerLifecycle.State.INITIALIZED) {
         throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
      } else {
         // The Recreator observer is added before the registry receives the lifecycle and the
         // saved bundle.
         lifecycle.addObserver(new Recreator(this.owner));
         this.registry.b(lifecycle, savedState);
      }
   }

   public void performSave(Bundle outBundle) {
      this.registry.c(outBundle);
   }

   public static SavedStateController create(SavedStateOwner owner) {
      return new SavedStateController(owner);
   }
}
