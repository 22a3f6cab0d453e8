/*
 * Binding for a layout whose root is itself a TopAdsEateryView. For that reason bind does no child
 * lookups and only casts the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.eatery.TopAdsEateryView;
import androidx.viewbinding.ViewBinding;

/**
 * Use this class with this method <code>TopAdsEateryBinding.bind()</code>
 */
public final class TopAdsEateryBinding implements ViewBinding {

  @NonNull
  public final TopAdsEateryView rootView;

  /**
   * Refers to the same object as rootView, since bind passes the one cast root for both.
   */
  @NonNull
  public final TopAdsEateryView topAdsEateryView;

  public TopAdsEateryBinding(@NonNull TopAdsEateryView rootView,
      @NonNull TopAdsEateryView topAdsEateryView) {
    this.rootView = rootView;
    this.topAdsEateryView = topAdsEateryView;
  }

  @Override
  @NonNull
  public TopAdsEateryView getRoot() {
    return rootView;
  }

  @NonNull
  public static TopAdsEateryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_slide_eatery_top_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopAdsEateryBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException naming rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    TopAdsEateryView topAdsEateryView = (TopAdsEateryView) rootView;

    return new TopAdsEateryBinding((TopAdsEateryView) rootView, topAdsEateryView);
  }
}
