/*
 * Adapts DialogBuyMoreAdsHelpBinding.inflate to a Kotlin three-argument function that
 * BuyMoreAdsHelpDialog returns from getBindingInflater. invoke unboxes the attach flag and
 * forwards all three arguments unchanged. One shared INSTANCE serves every dialog.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;

public final class Inflater implements Function3<LayoutInflater, ViewGroup, Boolean, DialogBuyMoreAdsHelpBinding> {
   public static final Inflater INSTANCE = new Inflater();

   @Override
   public DialogBuyMoreAdsHelpBinding invoke(LayoutInflater inflater, ViewGroup group, Boolean attachToParent) {
      // Unboxing attachToParent throws NullPointerException if a null Boolean is passed.
      return this.inflate(inflater, group, attachToParent);
   }

   public final DialogBuyMoreAdsHelpBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
      return DialogBuyMoreAdsHelpBinding.inflate(inflater, group, attachToParent);
   }

   public Inflater() {
   }
}
