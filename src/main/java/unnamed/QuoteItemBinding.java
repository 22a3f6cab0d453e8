package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

/**
 * Binding for a quote row; bind requires the icon but does not keep it as a field.
 */
public final class QuoteItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextViewEx changeText;

  @NonNull
  public final TextViewEx quoteText;

  public QuoteItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView quoteIcon,
      @NonNull TextViewEx changeText, @NonNull TextViewEx quoteText) {
    this.rootView = rootView;
    this.changeText = changeText;
    this.quoteText = quoteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the exception names the missing view.
    int id;
    missingId: {
      id = R.id.iv_quote;
      ImageView quoteIcon = rootView.findViewById(id);
      if (quoteIcon == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextViewEx changeText = rootView.findViewById(id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      TextViewEx quoteText = rootView.findViewById(id);
      if (quoteText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new QuoteItemBinding((ConstraintLayout) rootView, quoteIcon, changeText, quoteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
