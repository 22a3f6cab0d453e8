/*
 * Binds the order history fragment layout. inflate builds the layout and hands it to bind, which
 * requires the action bar, recycler view and swipe refresh children. Only the root and the action
 * bar are kept. A missing child stops bind with a NullPointerException naming its id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionbarUser;
import androidx.viewbinding.ViewBinding;

public final class OrderHistoryFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ActionbarUser actionBar;

  /**
   * recyclerView and swipeRefresh are accepted but not stored, so callers can reach them only
   * through the root.
   */
  public OrderHistoryFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionbarUser actionBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with the parent for layout parameters but not attached; attaching
    // follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lo_supply_order_history_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last id tried so the error message names the missing view.
    int id;
    // A break skips the return and falls through to the exception below.
    missingId: {
      id = R.id.action_bar;
      ActionbarUser actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new OrderHistoryFragmentBinding((RelativeLayout) rootView, actionBar, recyclerView,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
