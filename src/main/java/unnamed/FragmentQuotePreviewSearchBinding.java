/*
 * Binds the quote-preview search screen layout, whose root is a ConstraintLayout. The action bar
 * and close button are exposed as fields. inflate creates the view and hands it to bind. bind
 * requires five children, in this order: action_bar, bt_close, fl_action, recycler_view and
 * swipe_refresh. If any of them is missing, bind throws a NullPointerException naming that view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionBarMerchant;
import lozi.loship_merchant.widget.ButtonEx;

public final class FragmentQuotePreviewSearchBinding implements RootViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionBarMerchant actionBar;

  @NonNull
  public final ButtonEx btClose;

  public FragmentQuotePreviewSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarMerchant actionBar, @NonNull ButtonEx btClose,
      @NonNull FrameLayout flAction, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btClose = btClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuotePreviewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added to parent only when asked. The root
    // returned by inflate is then always the layout's own root. parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_quote_preview_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuotePreviewSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. After a break, it identifies the first view that
    // findViewById returned null for, and later lookups are skipped.
    missingId: {
      id = R.id.action_bar;
      ActionBarMerchant actionBar = (ActionBarMerchant) rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bt_close;
      ButtonEx btClose = (ButtonEx) rootView.findViewById(id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.fl_action;
      FrameLayout flAction = (FrameLayout) rootView.findViewById(id);
      if (flAction == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type fails with
      // ClassCastException after all five lookups have succeeded.
      return new FragmentQuotePreviewSearchBinding((ConstraintLayout) rootView, actionBar, btClose,
          flAction, recyclerView, swipeRefresh);
    }
    // The message carries the resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
