/*
 * Holds typed references to a quote item row. bind takes an inflated row, looks up the three text
 * views by id, and returns a binding or throws naming the first id that is absent.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

public final class QuoteItemBinding2 implements RootProvider {
   @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

   @androidx.annotation.NonNull
  public final ConstraintLayout ctlItem;

   @androidx.annotation.NonNull
  public final TextViewEx tvDescriptionItem;

   @androidx.annotation.NonNull
  public final TextViewEx tvPriceItem;

   @androidx.annotation.NonNull
  public final TextViewEx tvTitleItem;

  public QuoteItemBinding2( @androidx.annotation.NonNull ConstraintLayout rootView,  @androidx.annotation.NonNull ConstraintLayout ctlItem,  @androidx.annotation.NonNull TextViewEx tvDescriptionItem,  @androidx.annotation.NonNull TextViewEx tvPriceItem,  @androidx.annotation.NonNull TextViewEx tvTitleItem) {
    this.rootView = rootView;
    this.ctlItem = ctlItem;
    this.tvDescriptionItem = tvDescriptionItem;
    this.tvPriceItem = tvPriceItem;
    this.tvTitleItem = tvTitleItem;
  }

  @Override
   @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

   @androidx.annotation.NonNull
  public static QuoteItemBinding2 bind( @androidx.annotation.NonNull View rootView) {
    // Updated before each lookup, so the exception names the view that was missing.
    int id;
    missingId: {
      // The item container is the root view itself, so rootView and ctlItem are the same object;
      // the cast fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout ctlItem = (ConstraintLayout) rootView;

      id = R.id.tv_description_item;
      TextViewEx tvDescriptionItem = rootView.findViewById(id);
      if (tvDescriptionItem == null) {
        break missingId;
      }

      id = R.id.tv_price_item;
      TextViewEx tvPriceItem = rootView.findViewById(id);
      if (tvPriceItem == null) {
        break missingId;
      }

      id = R.id.tv_title_item;
      TextViewEx tvTitleItem = rootView.findViewById(id);
      if (tvTitleItem == null) {
        break missingId;
      }

      return new QuoteItemBinding2((ConstraintLayout) rootView, ctlItem, tvDescriptionItem,
          tvPriceItem, tvTitleItem);
    }
    // Reached only by a break; getResourceName gives the readable name of the missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
