/*
 * Turns the fragment_search_dish layout into typed view references for the search screen. inflate
 * builds the layout without attaching it, optionally adds it to the parent, and then calls bind.
 * bind requires all sixteen views to be present and checks them one at a time in a fixed order;
 * the first view it cannot find stops the binding with a NullPointerException naming that id. The
 * constructor receives every view it finds but keeps only the root and eight of them as public
 * fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import lozi.loship_merchant.widget.EditTextEx;
import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionBarMerchant;
import lozi.loship_merchant.widget.ReviewOrderView;
import lozi.loship_merchant.widget.TextViewEx;

// Обычная биндинг-вьюха
public final class FragmentSearchDishBinding implements ViewBinding {

  public final ActionBarMerchant actionBar;

  public final ConstraintLayout root;

  /**
   * Bound from the id edtSearchView.
   */
  public final EditTextEx edtSearchView;

  /**
   * Bound from the id imgClearSearchText, so the field name does not match the id.
   */
  public final ImageView clearSearchButton;

  public final LinearLayout lnlSearchEmpty;

  public final ReviewOrderView vvReviewOrder;

  public final RelativeLayout rllBottomBar;

  /**
   * Bound from the id tvCartPrice.
   */
  public final TextViewEx cartPrice;

  /**
   * Bound from the id tvPlaceOrder.
   */
  public final TextViewEx placeOrderButton;

  /**
   * Parameters follow the order of the lookups in bind. Views that are not stored, such as
   * ctlDishes, recyclerView and swipeRefresh, are still required, so bind fails if the layout
   * drops any of them.
   */
  public FragmentSearchDishBinding(
      ConstraintLayout rootView,
      ActionBarMerchant actionBar,
      ConstraintLayout ctlDishes,
      EditTextEx edtSearchView,
      ImageView imgClearSearchText,
      LinearLayout lnlContainerBottom,
      LinearLayout lnlSearchEmpty,
      RecyclerView recyclerView,
      RelativeLayout rllBottomBar,
      RelativeLayout rllTotalPriceView,
      ConstraintLayout searchViewLayout,
      SwipeRefreshLayout swipeRefresh,
      TextViewEx tvCartPrice,
      TextViewEx tvPlaceOrder,
      View view,
      ReviewOrderView vvReviewOrder,
      View vwLine) {
    this.root = rootView;
    this.actionBar = actionBar;
    this.edtSearchView = edtSearchView;
    this.clearSearchButton = imgClearSearchText;
    this.lnlSearchEmpty = lnlSearchEmpty;
    this.rllBottomBar = rllBottomBar;
    this.cartPrice = tvCartPrice;
    this.placeOrderButton = tvPlaceOrder;
    this.vvReviewOrder = vvReviewOrder;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FragmentSearchDishBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, not parent, so the
    // ConstraintLayout cast in bind holds; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_search_dish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSearchDishBinding bind(View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id pointing at exactly the view
    // that was missing, even when several are absent.
    missingId: {
      id = R.id.action_bar;
      ActionBarMerchant actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.ctl_dishes;
      ConstraintLayout ctlDishes = rootView.findViewById(id);
      if (ctlDishes == null) {
        break missingId;
      }

      id = R.id.edtSearchView;
      EditTextEx searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.imgClearSearchText;
      ImageView clearSearchButton = rootView.findViewById(id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.lnl_container_bottom;
      LinearLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.lnlSearchEmpty;
      LinearLayout lnlSearchEmpty = rootView.findViewById(id);
      if (lnlSearchEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rllBottomBar;
      RelativeLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.rll_total_price;
      RelativeLayout rllTotalPriceView = rootView.findViewById(id);
      if (rllTotalPriceView == null) {
        break missingId;
      }

      id = R.id.searchViewLayout;
      ConstraintLayout searchViewLayout = rootView.findViewById(id);
      if (searchViewLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvCartPrice;
      TextViewEx cartPrice = rootView.findViewById(id);
      if (cartPrice == null) {
        break missingId;
      }

      id = R.id.tvPlaceOrder;
      TextViewEx placeOrderButton = rootView.findViewById(id);
      if (placeOrderButton == null) {
        break missingId;
      }

      // The id is literally named view, so this is only typed as a plain View and no stricter type
      // is checked.
      id = R.id.view;
      View separatorView = rootView.findViewById(id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.vvReviewOrder;
      ReviewOrderView reviewOrderView = rootView.findViewById(id);
      if (reviewOrderView == null) {
        break missingId;
      }

      id = R.id.vw_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly. Several arguments share a type (two
      // ConstraintLayouts, two LinearLayouts, two RelativeLayouts, two TextViewEx and two Views),
      // so swapping two of them would still compile but would put the wrong view in a field.
      return new FragmentSearchDishBinding((ConstraintLayout) rootView, actionBar, ctlDishes,
          searchEditText, clearSearchButton, bottomContainer, lnlSearchEmpty, recyclerView,
          bottomBar, rllTotalPriceView, searchViewLayout, swipeRefresh, cartPrice,
          placeOrderButton, separatorView, reviewOrderView, viewLine);
    }
    // Reached only through a break, so id is always an R.id value that was just searched for, and
    // getResourceName can resolve it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
