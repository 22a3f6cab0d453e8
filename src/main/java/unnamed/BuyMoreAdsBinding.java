/*
 * Wraps the inflated widget_buy_more_ads_view layout together with its title and price text views,
 * so callers read fields instead of looking views up. inflate builds the tree and hands it to
 * bind, which checks both ids and throws on the first one that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

/**
 * Views of widget_buy_more_ads_view.
 */
public final class BuyMoreAdsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextViewEx tvTitle;
    public final TextViewEx tvPrice;

    public BuyMoreAdsBinding(LinearLayout rootView, TextViewEx tvTitle, TextViewEx tvPrice) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvPrice = tvPrice;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BuyMoreAdsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets a non-null parent supply layout params;
        // the root is then added by hand, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.widget_buy_more_ads_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BuyMoreAdsBinding bind(View rootView) {
        // When an id is missing, the message gives its full resource name, looked up through the
        // root's resources.
        TextViewEx tvTitle = (TextViewEx) rootView.findViewById(R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        TextViewEx tvPrice = (TextViewEx) rootView.findViewById(R.id.tv_price);
        if (tvPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_price));
        }
        // The root itself must be a LinearLayout; it is cast, not looked up, so any other root
        // type throws here.
        return new BuyMoreAdsBinding((LinearLayout) rootView, tvTitle, tvPrice);
    }
}
