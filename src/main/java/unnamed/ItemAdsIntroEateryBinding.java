/*
 * View binding for an item layout with one TopAdsEateryView: inflate builds the layout, and bind
 * looks up the required child and throws with the missing id's resource name if it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.eatery.TopAdsEateryView;
import androidx.viewbinding.ViewBinding;

public final class ItemAdsIntroEateryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TopAdsEateryView vEatery;

  public ItemAdsIntroEateryBinding(@NonNull LinearLayout rootView,
      @NonNull TopAdsEateryView vEatery) {
    this.rootView = rootView;
    this.vEatery = vEatery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdsIntroEateryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and then added by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_ads_intro_eatery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdsIntroEateryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still naming the missing view, so the code
    // after the block can report that id.
    missingId: {
      id = R.id.v_eatery;
      TopAdsEateryView vEatery = rootView.findViewById(id);
      if (vEatery == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemAdsIntroEateryBinding((LinearLayout) rootView, vEatery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
