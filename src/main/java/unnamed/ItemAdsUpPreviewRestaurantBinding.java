/*
 * Binds the item_ads_up_preview_restaurant layout, a LinearLayout with an avatar image and a name
 * text. inflate builds the view and hands it to bind, which looks both children up, throws if
 * either is missing, and otherwise wraps them with the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;

/**
 * Views of item_ads_up_preview_restaurant.
 */
public final class ItemAdsUpPreviewRestaurantBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Filled from iv_avatar, and nameView from tv_name; the field names differ from the ids.
     */
    public final ImageView avatarView;
    public final TextView nameView;

    public ItemAdsUpPreviewRestaurantBinding(LinearLayout rootView, ImageView avatarView, TextView nameView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.nameView = nameView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAdsUpPreviewRestaurantBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false still uses parent for layout params; attaching, if asked, happens
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_ads_up_preview_restaurant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAdsUpPreviewRestaurantBinding bind(View rootView) {
        // The avatar is checked before the name, so with both missing the message names iv_avatar.
        ImageView avatarView = (ImageView) rootView.findViewById(R.id.iv_avatar);
        if (avatarView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_avatar));
        }
        TextView nameView = (TextView) rootView.findViewById(R.id.tv_name);
        if (nameView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_name));
        }
        return new ItemAdsUpPreviewRestaurantBinding((LinearLayout) rootView, avatarView, nameView);
    }
}
