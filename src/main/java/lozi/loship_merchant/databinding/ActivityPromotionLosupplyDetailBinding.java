/*
 * Wraps the inflated detail layout so the activity can hand its root FrameLayout to setContentView
 * or a fragment transaction through getRoot; it holds no child views and does no lookups.
 */
package lozi.loship_merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import lozi.loship_merchant.R;
import unnamed.RootProvider;

/**
 * Binding for activity_promotion_losupply_detail: the container PromotionLosupplyDetailActivity
 * puts its fragment in.
 */
public final class ActivityPromotionLosupplyDetailBinding implements ViewBinding, RootProvider {

    public final FrameLayout rootView;

    public ActivityPromotionLosupplyDetailBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityPromotionLosupplyDetailBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout parameters from a container, and the cast
        // below needs the layout's root element to be a FrameLayout.
        View root = inflater.inflate(R.layout.activity_promotion_losupply_detail, null, false);
        return new ActivityPromotionLosupplyDetailBinding((FrameLayout) root);
    }
}
