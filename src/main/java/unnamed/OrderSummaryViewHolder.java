/*
 * Keeps references to the views of one order summary row, found by id once when the holder is
 * created rather than on every bind. They cover the shipping fee texts, a promotion image, the tax
 * value with its VAT container, a note and the outer layout. A field stays null if the inflated
 * layout lacks that id, since findViewById returns null for a missing view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class OrderSummaryViewHolder extends RecyclerView.ViewHolder {
    public TextView shippingDistanceFeeView;
    public TextView shippingFeeTotalView;
    public TextView actualShippingFeeTotalView;
    public ImageView promotionImageView;
    public TextView taxValueView;
    public View vatLayout;
    public TextView noteView;
    public RelativeLayout containerLayout;

    public OrderSummaryViewHolder(View itemView) {
        super(itemView);
        shippingDistanceFeeView = itemView.findViewById(R.id.tv_shipping_distance_fee);
        shippingFeeTotalView = itemView.findViewById(R.id.tv_shipping_fee_total);
        noteView = itemView.findViewById(R.id.tv_note);
        containerLayout = itemView.findViewById(R.id.rl_container);
        promotionImageView = itemView.findViewById(R.id.img_promotion);
        actualShippingFeeTotalView = itemView.findViewById(R.id.tv_actual_shipping_fee_total);
        taxValueView = itemView.findViewById(R.id.tvTaxtValue);
        vatLayout = itemView.findViewById(R.id.rlVat);
    }
}
