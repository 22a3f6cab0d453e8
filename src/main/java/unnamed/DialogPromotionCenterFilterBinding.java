/*
 * Holds typed references to the promotion-center filter dialog's views: a LinearLayout root, an
 * action-bar title and four filter labels (active, all, coming, expired). inflate builds the
 * layout and passes its root to bind. bind looks up each child by id and throws on the first one
 * it cannot find, so a binding is only ever built with all five children present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

public final class DialogPromotionCenterFilterBinding implements RootProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextViewEx tvActionBar;

  @NonNull
  public final TextViewEx tvActive;

  @NonNull
  public final TextViewEx tvAll;

  @NonNull
  public final TextViewEx tvComing;

  @NonNull
  public final TextViewEx tvExpired;

  public DialogPromotionCenterFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewEx tvActionBar, @NonNull TextViewEx tvActive, @NonNull TextViewEx tvAll,
      @NonNull TextViewEx tvComing, @NonNull TextViewEx tvExpired) {
    this.rootView = rootView;
    this.tvActionBar = tvActionBar;
    this.tvActive = tvActive;
    this.tvAll = tvAll;
    this.tvComing = tvComing;
    this.tvExpired = tvExpired;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromotionCenterFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added by hand afterwards, so the returned
    // root is always the inflated view and never the parent. When attachToParent is true, parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_promotion_center_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromotionCenterFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before the null check. When the code breaks out of the
    // labeled block, id therefore names the first missing view. For example, if tv_all is absent,
    // id holds R.id.tv_all and the lookups for tv_coming and tv_expired never run.
    missingId: {
      id = R.id.tv_action_bar;
      TextViewEx tvActionBar = (TextViewEx) rootView.findViewById(id);
      if (tvActionBar == null) {
        break missingId;
      }

      id = R.id.tv_active;
      TextViewEx tvActive = (TextViewEx) rootView.findViewById(id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextViewEx tvAll = (TextViewEx) rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_coming;
      TextViewEx tvComing = (TextViewEx) rootView.findViewById(id);
      if (tvComing == null) {
        break missingId;
      }

      id = R.id.tv_expired;
      TextViewEx tvExpired = (TextViewEx) rootView.findViewById(id);
      if (tvExpired == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // even when every child is found.
      return new DialogPromotionCenterFilterBinding((LinearLayout) rootView, tvActionBar, tvActive,
          tvAll, tvComing, tvExpired);
    }
    // getResourceName turns the failing numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
