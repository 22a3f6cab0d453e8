/*
 * Binds the item_eatery_top_ads_slide layout: a LinearLayout root holding a ViewPager2 and an
 * indicator container. Every factory, whether inflate or bind, ends in the private constructor,
 * which performs the id lookups itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;

import lozi.loship_merchant.R;

/**
 * Binds item_eatery_top_ads_slide: the views the code looks up in it.
 */
public final class ItemEateryTopAdsSlideBinding implements RootViewBinding {
    public final LinearLayout rootView;
    public final ViewPager2 viewPager;
    public final LinearLayout indicatorContainer;

    private ItemEateryTopAdsSlideBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        // No null checks follow these lookups, so a layout without view_pager or
        // indicator_container yields a binding with that field null.
        this.viewPager = rootView.findViewById(R.id.view_pager);
        this.indicatorContainer = rootView.findViewById(R.id.indicator_container);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemEateryTopAdsSlideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_eatery_top_ads_slide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemEateryTopAdsSlideBinding(root);
    }

    public static ItemEateryTopAdsSlideBinding inflate(LayoutInflater inflater) {
        // Creates a detached root that has no parent layout params.
        return inflate(inflater, null, false);
    }

    public static ItemEateryTopAdsSlideBinding bind(View rootView) {
        return new ItemEateryTopAdsSlideBinding(rootView);
    }
}
