/*
 * Holds typed references to the views of the item_promotion layout so callers reach them as fields
 * instead of by id lookups. Callers either inflate the layout through inflate, which then calls
 * bind, or hand an already inflated root to bind. bind resolves thirteen child views through the
 * required helper, which throws as soon as one id is absent, and passes them with the root to the
 * constructor. After construction the references are final, and nothing here changes them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;
import lozi.loship_merchant.widget.losupply.PromotionProgressBarView;

/**
 * Binding for item_promotion (one promotion row of the promotion picker): the views
 * PromotionItemDelegate binds, checked on bind.
 */
public final class ItemPromotionBinding implements ViewBinding {
    /**
     * The root the item_promotion layout inflated into; getRoot returns it, and bind obtains it
     * only by casting the view it is given.
     */
    public final LinearLayout rootView;
    public final View layoutPromotion;
    public final View viewBorder;
    public final View viewBackground;
    public final ImageView ivIcon;
    public final TextViewEx tvCode;
    public final TextViewEx tvDescription;
    public final TextViewEx tvPromoteExpireTime;
    public final PromotionProgressBarView progressBarPromotion;
    public final TextViewEx tvUsagePercentage;
    public final View btnDetail;
    public final TextViewEx tvUse;
    public final View iconSelected;
    public final View btnUnUse;

    /**
     * Stores each reference as given without checking it; bind is the path that rules out nulls.
     */
    public ItemPromotionBinding(LinearLayout rootView, View layoutPromotion, View viewBorder, View viewBackground, ImageView ivIcon,
            TextViewEx tvCode, TextViewEx tvDescription, TextViewEx tvPromoteExpireTime, PromotionProgressBarView progressBarPromotion,
            TextViewEx tvUsagePercentage, View btnDetail, TextViewEx tvUse, View iconSelected, View btnUnUse) {
        this.rootView = rootView;
        this.layoutPromotion = layoutPromotion;
        this.viewBorder = viewBorder;
        this.viewBackground = viewBackground;
        this.ivIcon = ivIcon;
        this.tvCode = tvCode;
        this.tvDescription = tvDescription;
        this.tvPromoteExpireTime = tvPromoteExpireTime;
        this.progressBarPromotion = progressBarPromotion;
        this.tvUsagePercentage = tvUsagePercentage;
        this.btnDetail = btnDetail;
        this.tvUse = tvUse;
        this.iconSelected = iconSelected;
        this.btnUnUse = btnUnUse;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * T is inferred from the constructor parameter each call feeds, so a view of another class
     * under the id fails with ClassCastException in bind, not here. The message names the id
     * through getResourceName, giving its full package:id/name form.
     */
    private static <T extends View> T required(View view, int id) {
        T found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }

    /**
     * The thirteen lookups run in argument order, so when several ids are missing only the first
     * in that order is reported. Casting the root to LinearLayout fails for a layout whose root is
     * another class.
     */
    public static ItemPromotionBinding bind(View view) {
        return new ItemPromotionBinding((LinearLayout) view,
                required(view, R.id.layout_promotion),
                required(view, R.id.view_border),
                required(view, R.id.view_background),
                required(view, R.id.iv_icon),
                required(view, R.id.tv_code),
                required(view, R.id.tv_description),
                required(view, R.id.tv_promote_expire_time),
                required(view, R.id.progress_bar_promotion),
                required(view, R.id.tv_usage_percentage),
                required(view, R.id.btn_detail),
                required(view, R.id.tv_use),
                required(view, R.id.icon_selected),
                required(view, R.id.btn_un_use));
    }

    public static ItemPromotionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false while still passing the parent lets the parent
        // produce layout params for the root without adding it. Attaching is then done by addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_promotion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
