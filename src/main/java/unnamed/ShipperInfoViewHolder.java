/*
 * Holds the views of one shipper-info row. Each is found once by id in the constructor, so binding
 * reuses them instead of searching the view tree again. Three are cast to widget types; the rest
 * stay plain View, so any widget at those ids fits.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import lozi.loship_merchant.R;

/**
 * Row holder of item_shipper_info: looks up the views its item binds.
 */
public final class ShipperInfoViewHolder extends RecyclerView.ViewHolder {
    public final ImageView avatarView;
    public final View covidView;
    public final View callContainer;
    public final View ratingContainer;
    public final TextView nameView;
    public final View mapView;
    public final View extraView;
    public final View footerView;
    public final TextView vehicleView;

    public ShipperInfoViewHolder(View itemView) {
        super(itemView);
        // A cast throws ClassCastException when the holder is built if the widget at that id has
        // another type; a missing id leaves the field null instead.
        avatarView = (ImageView) itemView.findViewById(R.id.img_circle);
        covidView = itemView.findViewById(R.id.iv_covid);
        callContainer = itemView.findViewById(R.id.ll_call_container);
        ratingContainer = itemView.findViewById(R.id.ll_rating_container);
        nameView = (TextView) itemView.findViewById(R.id.tv_name);
        mapView = itemView.findViewById(R.id.lnl_view_map);
        extraView = itemView.findViewById(R.id.ll_extra);
        footerView = itemView.findViewById(R.id.v_footer);
        vehicleView = (TextView) itemView.findViewById(R.id.tv_vehicle);
    }
}
