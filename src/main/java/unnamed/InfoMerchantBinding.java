/*
 * Holds the merchant block's avatar, name and address views, found by id under a ConstraintLayout
 * root. bind does the lookups once, so callers fill the block through the fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import lozi.loship_merchant.R;

/**
 * Binding of the merchant block the contract payment screen includes
 * (layout_contract_info_merchant): avatar, name and address.
 */
public final class InfoMerchantBinding implements ViewBinding {
    public final ConstraintLayout clInfoMerchant;
    public final ImageView imgAvatar;
    public final TextView tvName;
    public final TextView tvAddress;

    public InfoMerchantBinding(ConstraintLayout clInfoMerchant, ImageView imgAvatar, TextView tvName, TextView tvAddress) {
        this.clInfoMerchant = clInfoMerchant;
        this.imgAvatar = imgAvatar;
        this.tvName = tvName;
        this.tvAddress = tvAddress;
    }

    @Override
    public ConstraintLayout getRoot() {
        return clInfoMerchant;
    }

    public static InfoMerchantBinding bind(View rootView) {
        // A root that is not a ConstraintLayout throws ClassCastException here. The ids are not
        // checked, so an id absent from the layout leaves its field null, unlike
        // ItemAdsAnnouncementBinding.bind, which throws.
        ConstraintLayout root = (ConstraintLayout) rootView;
        return new InfoMerchantBinding(root, root.findViewById(R.id.imgAvatar), root.findViewById(R.id.tvName),
                root.findViewById(R.id.tvAddress));
    }
}
