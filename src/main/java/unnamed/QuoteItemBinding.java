/*
 * Wraps an already inflated quote row: bind looks up the quote icon and both text views by id,
 * throws naming the first missing one, and keeps the root and the two texts.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

public final class QuoteItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextViewEx tvChange;

  @NonNull
  public final TextViewEx tvQuote;

  /**
   * The icon is required by bind but not stored.
   */
  public QuoteItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView quoteIcon,
      @NonNull TextViewEx tvChange, @NonNull TextViewEx tvQuote) {
    this.rootView = rootView;
    this.tvChange = tvChange;
    this.tvQuote = tvQuote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are set before each lookup so the error message names the view that failed.
      id = R.id.iv_quote;
      ImageView quoteIcon = rootView.findViewById(id);
      if (quoteIcon == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextViewEx tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      TextViewEx tvQuote = rootView.findViewById(id);
      if (tvQuote == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new QuoteItemBinding((ConstraintLayout) rootView, quoteIcon, tvChange, tvQuote);
    }
    // The message carries the resource name, not the raw id number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
