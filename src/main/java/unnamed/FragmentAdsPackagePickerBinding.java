/*
 * Turns the fragment_ads_package_picker layout into typed view references. inflate builds the
 * layout without attaching it, optionally adds the root to the parent itself, and then hands the
 * root to bind. bind looks up the action bar, the recycler view and the swipe refresh by id, in
 * that order, and throws a NullPointerException naming the first id it cannot find. Only the root
 * and the action bar are kept on the instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionBarMerchant;

// Обычная ViewBinding для макета fragment_ads_package_picker
public final class FragmentAdsPackagePickerBinding implements RootViewBinding {

  public final ActionBarMerchant actionBar;

  public final LinearLayout root;

  public FragmentAdsPackagePickerBinding(
      LinearLayout root,
      ActionBarMerchant actionBar,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh) {
    this.root = root;
    this.actionBar = actionBar;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentAdsPackagePickerBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    // Passing false and adding the view by hand makes inflate return the layout's own root rather
    // than parent, so bind always gets the LinearLayout; when attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_ads_package_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAdsPackagePickerBinding bind(View rootView) {
    int id;
    // The labelled block gives every failed lookup one shared exit: break leaves id holding the id
    // of the view that was missing, and the code after the block turns it into a resource name for
    // the message.
    missingId: {
      id = R.id.action_bar;
      ActionBarMerchant actionBar = rootView.findViewById(id);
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

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentAdsPackagePickerBinding((LinearLayout) rootView, actionBar, recyclerView,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
