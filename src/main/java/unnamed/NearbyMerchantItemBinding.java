/*
 * View binding for a nearby-merchant row. bind checks that each required child view exists and
 * keeps the root and title.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.RoundCornerImageView;
import lozi.loship_merchant.widget.TextViewEx;

public final class NearbyMerchantItemBinding implements RootProvider {
    
    public final ConstraintLayout root;
    
    public final TextViewEx tvTitle;
    
    public NearbyMerchantItemBinding(ConstraintLayout root, FrameLayout icAds, ImageView icLocation, RoundCornerImageView imvAvatar, TextViewEx tvDistance, TextViewEx tvTitle) {
        this.root = root;
        this.tvTitle = tvTitle;
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
    
    /**
     * Looks up five child views in a fixed order and stops at the first one that is missing.
     */
    public static NearbyMerchantItemBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so breaking out of the labeled block leaves id holding the
        // missing view's id. For example, a layout without imv_avatar ends with id equal to
        // R.id.imv_avatar.
        missingId:
        {
            id = R.id.ic_ads;
            FrameLayout icAds = rootView.findViewById(id);
            if (icAds == null) break missingId;
            
            id = R.id.ic_location;
            ImageView icLocation = rootView.findViewById(id);
            if (icLocation == null) break missingId;
            
            id = R.id.imv_avatar;
            RoundCornerImageView imvAvatar = rootView.findViewById(id);
            if (imvAvatar == null) break missingId;
            
            id = R.id.tv_distance;
            TextViewEx tvDistance = rootView.findViewById(id);
            if (tvDistance == null) break missingId;
            
            id = R.id.tv_title;
            TextViewEx tvTitle = rootView.findViewById(id);
            if (tvTitle == null) break missingId;
            
            // The root is cast to ConstraintLayout, so a root of any other type throws
            // ClassCastException.
            return new NearbyMerchantItemBinding((ConstraintLayout) rootView, icAds, icLocation, imvAvatar, tvDistance, tvTitle);
        }
        // The message uses the resource name of the missing id, so it names the view that the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
