/*
 * Wraps AvatarBinding.inflate as a three-argument function object, so callers that want a
 * TriFunction or a Kotlin function value can inflate an AvatarBinding; INSTANCE is the shared
 * instance.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class AvatarBindingInflater extends FunctionReferenceImpl implements TriFunction<LayoutInflater, ViewGroup, Boolean, AvatarBinding> {
   public static final AvatarBindingInflater INSTANCE = new AvatarBindingInflater();

   public AvatarBindingInflater() {
      super(3, AvatarBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lunnamed/AvatarBinding;", 0);
   }

   @Override
   public AvatarBinding apply(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
      // Unboxes attachToParent into the primitive overload, so a null Boolean throws
      // NullPointerException.
      return inflate(inflater, parent, attachToParent);
   }

   public final AvatarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return AvatarBinding.inflate(inflater, parent, attachToParent);
   }
}
