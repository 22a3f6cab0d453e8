/*
 * Binding for the item_quote_header_dish layout, whose root is itself a TextViewEx. No child
 * lookups are needed, so bind only checks for null and casts the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

public final class ItemQuoteHeaderDishBinding implements RootProvider {

  @NonNull
  public final TextViewEx rootView;

  public ItemQuoteHeaderDishBinding(@NonNull TextViewEx rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextViewEx getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuoteHeaderDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_quote_header_dish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuoteHeaderDishBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException carrying the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the layout root is not a TextViewEx.
    return new ItemQuoteHeaderDishBinding((TextViewEx) rootView);
  }
}
