/*
 * Binds a layout whose root view is itself the tab layout, so rootView and tabLayout both refer to
 * the same view and no child lookup is needed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TabLayoutEx;
import androidx.viewbinding.ViewBinding;

public final class ItemQuoteDishGroupBinding implements ViewBinding {
  @NonNull
  public final TabLayoutEx rootView;

  @NonNull
  public final TabLayoutEx tabLayout;

  public ItemQuoteDishGroupBinding(@NonNull TabLayoutEx rootView, @NonNull TabLayoutEx tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public TabLayoutEx getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuoteDishGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quote_dish_group, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuoteDishGroupBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, a null root is rejected up front with its parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id happens; a root that is not a TabLayoutEx throws ClassCastException here.
    TabLayoutEx tabLayout = (TabLayoutEx) rootView;

    return new ItemQuoteDishGroupBinding((TabLayoutEx) rootView, tabLayout);
  }
}
