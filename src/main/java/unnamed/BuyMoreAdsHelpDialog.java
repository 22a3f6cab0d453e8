/*
 * Shows a help dialog whose description is rendered from an HTML string resource and whose single
 * button closes it. getBindingInflater hands the base dialog the Inflater singleton that builds
 * the DialogBuyMoreAdsHelpBinding, and getHelpBinding reads that binding back with its concrete
 * type. initViews fills the two texts and initObservers wires the button to dismiss. Callers
 * create an instance through Companion.newInstance and show it with showDialog, which ignores a
 * null fragment manager.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function3;

public final class BuyMoreAdsHelpDialog extends BaseBindingDialog {
   public static final BuyMoreAdsHelpDialog.Companion Companion = new BuyMoreAdsHelpDialog.Companion((DefaultConstructorMarker)null);

   public final DialogBuyMoreAdsHelpBinding getHelpBinding() {
      return super.<DialogBuyMoreAdsHelpBinding>getBinding();
   }

   public final void showDialog(FragmentManager fm) {
      if (fm == null) {
         return;
      }
      // The dialog is shown under its own current tag in the given manager.
      super.show(fm, this.getTag());
   }

   @Override
   public void initViews() {
      DialogBuyMoreAdsHelpBinding binding = this.getHelpBinding();
      TextViewEx description = binding.tvDescription;
      String text = this.getString(R.string.dialog_buy_more_up_help_description);
      // The resource text goes through HtmlUtils rather than plain setText so its markup is
      // rendered.
      HtmlUtils.setHtmlText(description, text);
      binding.btnUnderstand.setText(this.getString(R.string.general_action_understand_1));
   }

   @Override
   public void initObservers() {
      ViewUtils.onClick(this.getHelpBinding().btnUnderstand, () -> {
         BuyMoreAdsHelpDialog.this.dismiss();
         return Unit.INSTANCE;
      });
   }

   @Override
   public Function3<LayoutInflater, ViewGroup, Boolean, RootProvider> getBindingInflater() {
      // The raw cast lets Inflater, whose result is the concrete binding type, stand in for the
      // RootProvider-typed function the override must return.
      return (Function3)Inflater.INSTANCE;
   }

   public static final class Companion {
      public final BuyMoreAdsHelpDialog newInstance() {
         return new BuyMoreAdsHelpDialog();
      }

      public Companion() {
      }

      /**
       * The marker argument is ignored; this simply runs the no-argument constructor.
       */
      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
