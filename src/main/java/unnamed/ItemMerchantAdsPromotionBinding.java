/*
 * Binds the views of one merchant ads promotion row. bind looks up four required child views by id
 * and throws as soon as one is absent. inflate builds the layout and then binds it. Only the root,
 * the edit icon and the description text are kept as fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

public final class ItemMerchantAdsPromotionBinding implements RootProvider {

    public final RelativeLayout rootView;
    public final AppCompatImageView ivEdit;

    public final TextViewEx descriptionText;

    public ItemMerchantAdsPromotionBinding(RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, LinearLayout linearLayout, TextViewEx textViewEx, View view) {
        this.rootView = relativeLayout;
        this.ivEdit = appCompatImageView;
        this.descriptionText = textViewEx;
    }

    public static ItemMerchantAdsPromotionBinding bind(View view) {
        // i always holds the id under lookup, so the exception below can name the first one
        // missing. Example: if the edit icon is found but ll_promotion is not, i is
        // R.id.ll_promotion when the throw runs.
        int i = R.id.iv_edit;
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.iv_edit);
        if (appCompatImageView != null) {
            i = R.id.ll_promotion;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_promotion);
            if (linearLayout != null) {
                i = R.id.tv_description;
                TextViewEx textViewEx = (TextViewEx) view.findViewById(R.id.tv_description);
                if (textViewEx != null) {
                    i = R.id.view_line;
                    View viewLine = view.findViewById(R.id.view_line);
                    if (viewLine != null) {
                        // The root is cast to RelativeLayout, so the layout's root must be one.
                        return new ItemMerchantAdsPromotionBinding((RelativeLayout) view, appCompatImageView, linearLayout, textViewEx, viewLine);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflating with the parent but attach=false still gives the root layout params from that
     * parent. When attachToParent is true, viewGroup must not be null.
     */
    public static ItemMerchantAdsPromotionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_merchant_ads_promotion, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // Binding runs after any attach, so a missing child still throws once the view is already
        // in the parent.
        return bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
