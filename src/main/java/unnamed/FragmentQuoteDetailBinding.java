/*
 * Gives typed access to the views of the fragment_quote_detail layout. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up each required child by id and
 * either returns a binding holding the references or throws at the first absent child, naming that
 * child's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionBarMerchant;
import lozi.loship_merchant.widget.TextViewEx;

public final class FragmentQuoteDetailBinding implements RootProvider {
   /**
    * Root of the layout and the value of getRoot; bind casts the given view to ConstraintLayout,
    * so the layout's root must be of that type.
    */
   @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

   @androidx.annotation.NonNull
  public final ActionBarMerchant actionBar;

   @androidx.annotation.NonNull
  public final ConstraintLayout ctlBottom;

   @androidx.annotation.NonNull
  public final TextViewEx tvConfirm;

   @androidx.annotation.NonNull
  public final TextViewEx tvTotalPrice;

  /**
   * Only stores references; the lookups and the null checks on them happen in bind.
   */
  public FragmentQuoteDetailBinding( @androidx.annotation.NonNull ConstraintLayout rootView,  @androidx.annotation.NonNull ActionBarMerchant actionBar,  @androidx.annotation.NonNull ConstraintLayout ctlBottom,  @androidx.annotation.NonNull RecyclerView recyclerView,  @androidx.annotation.NonNull SwipeRefreshLayout swipeRefresh,  @androidx.annotation.NonNull TextViewEx tvConfirm,  @androidx.annotation.NonNull TextViewEx tvTitleTotalPrice,  @androidx.annotation.NonNull TextViewEx tvTotalPrice) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.ctlBottom = ctlBottom;
    this.tvConfirm = tvConfirm;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
   @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

   @androidx.annotation.NonNull
  public static FragmentQuoteDetailBinding bind( @androidx.annotation.NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the id that was not found, and the
    // message names that view.
    int id;
    // Each failed lookup breaks out of this block to the throw below; reaching the return means
    // all seven children were found.
    missingId: {
      id = R.id.action_bar;
      ActionBarMerchant actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.ctl_bottom;
      ConstraintLayout ctlBottom = rootView.findViewById(id);
      if (ctlBottom == null) {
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

      id = R.id.tv_confirm;
      TextViewEx tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title_total_price;
      TextViewEx tvTitleTotalPrice = rootView.findViewById(id);
      if (tvTitleTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextViewEx tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      return new FragmentQuoteDetailBinding((ConstraintLayout) rootView, actionBar, ctlBottom,
          recyclerView, swipeRefresh, tvConfirm, tvTitleTotalPrice, tvTotalPrice);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

   @androidx.annotation.NonNull
  public static FragmentQuoteDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,  @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters. Attaching
    // is done by hand below, and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_quote_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached first, so bind works on the same root either way.
    return bind(root);
  }
}
