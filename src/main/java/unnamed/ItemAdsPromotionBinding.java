/*
 * Binds the item_ads_promotion layout, a LinearLayout holding a select control, an apply control
 * and four promotion texts. Both inflate overloads end in bind, which resolves each child by id in
 * a fixed order and stops at the first absent one; the constructor is public, so views already
 * found can also be passed in directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

/**
 * View binding of item_ads_promotion.xml: its root and the views with ids that the code uses.
 */
public final class ItemAdsPromotionBinding implements ViewBinding, RootProvider {
    public final LinearLayout rootView;
    /**
     * cbSelect and btnApply are typed as plain View, so callers cast them when they need more than
     * View behaviour.
     */
    public final View cbSelect;
    public final View btnApply;
    public final TextView tvPromotionInfo;
    public final TextViewEx tvCode;
    public final TextView tvTitle;
    public final TextView tvEndTime;

    public ItemAdsPromotionBinding(LinearLayout rootView, View cbSelect, View btnApply, TextView tvPromotionInfo, TextViewEx tvCode, TextView tvTitle, TextView tvEndTime) {
        this.rootView = rootView;
        this.cbSelect = cbSelect;
        this.btnApply = btnApply;
        this.tvPromotionInfo = tvPromotionInfo;
        this.tvCode = tvCode;
        this.tvTitle = tvTitle;
        this.tvEndTime = tvEndTime;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAdsPromotionBinding inflate(LayoutInflater inflater) {
        // With no parent the root gets no parent layout params, and the false flag keeps the
        // addView branch from running on null.
        return inflate(inflater, null, false);
    }

    public static ItemAdsPromotionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by hand below, so a caller passing true must also pass a
        // parent.
        View view = inflater.inflate(R.layout.item_ads_promotion, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws when a view the binding holds is missing from the layout. */
    public static ItemAdsPromotionBinding bind(View view) {
        // Unlike the bindings that call getResourceName, these messages name ids as fixed strings,
        // so renaming an id means editing its message too.
        View cbSelect = view.findViewById(R.id.cbSelect);
        if (cbSelect == null) {
            throw new NullPointerException("Missing required view with ID: cbSelect");
        }
        View btnApply = view.findViewById(R.id.btnApply);
        if (btnApply == null) {
            throw new NullPointerException("Missing required view with ID: btnApply");
        }
        TextView tvPromotionInfo = view.findViewById(R.id.tvPromotionInfo);
        if (tvPromotionInfo == null) {
            throw new NullPointerException("Missing required view with ID: tvPromotionInfo");
        }
        TextViewEx tvCode = view.findViewById(R.id.tvCode);
        if (tvCode == null) {
            throw new NullPointerException("Missing required view with ID: tvCode");
        }
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: tvTitle");
        }
        TextView tvEndTime = view.findViewById(R.id.tvEndTime);
        if (tvEndTime == null) {
            throw new NullPointerException("Missing required view with ID: tvEndTime");
        }
        // Argument order must match the constructor; cbSelect and btnApply are both View, so
        // swapping them would still compile.
        return new ItemAdsPromotionBinding((LinearLayout) view, cbSelect, btnApply, tvPromotionInfo, tvCode, tvTitle, tvEndTime);
    }
}
