/*
 * RecyclerView holder for an eatery row. The constructor looks up six child views once by id and
 * keeps them in final fields. The getters return those cached references, so binding never
 * searches the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public final class EateryViewHolder2 extends RecyclerView.ViewHolder {

    public final TextView eateryName;

    public final TextView eateryAddress;

    public final View addressIcon;

    public final ImageView eateryImage;

    public final View discountView;

    public final View adsView;

    public final View getAddressIcon() {
        return this.addressIcon;
    }

    public final ImageView getEateryImage() {
        return this.eateryImage;
    }

    public final View getDiscountView() {
        return this.discountView;
    }

    public final TextView getEateryAddress() {
        return this.eateryAddress;
    }

    public final TextView getEateryName() {
        return this.eateryName;
    }

    public final View getAdsView() {
        return this.adsView;
    }

    public EateryViewHolder2(View itemView) {
        super(itemView);

        // A missing id leaves the field null. For the name, address and image fields, a view of
        // the wrong type fails here with ClassCastException.
        View view = itemView.findViewById(R.id.tvEateryName);
        this.eateryName = (TextView) view;
        view = itemView.findViewById(R.id.tvEateryAddress);
        this.eateryAddress = (TextView) view;
        // The address icon, discount and ads views are kept as plain View, so any view type is
        // accepted for those ids.
        view = itemView.findViewById(R.id.imv_address);
        this.addressIcon = view;
        view = itemView.findViewById(R.id.imvEatery);
        this.eateryImage = (ImageView) view;
        view = itemView.findViewById(R.id.tvDiscount);
        this.discountView = view;
        view = itemView.findViewById(R.id.v_ads);
        this.adsView = view;
    }
}
