/*
 * Holds four views of a shipper row, each found by id once when the holder is created.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * Views of the shipper row (ShipperInfoAdapter): avatar, name, phone and the call button.
 */
public class ShipperViewHolder extends RecyclerView.ViewHolder {
    public View callButton;
    public ImageView avatarView;
    public TextView nameView;
    public TextView phoneView;

    public ShipperViewHolder(View itemView) {
        super(itemView);
        callButton = itemView.findViewById(R.id.btn_call_shipper);
        // No cast is written because findViewById's generic return type is inferred from the
        // field, though the type is still only checked at run time.
        avatarView = itemView.findViewById(R.id.img_shipper_avatar);
        nameView = itemView.findViewById(R.id.tv_shipper_name);
        phoneView = itemView.findViewById(R.id.tv_shipper_phone);
    }
}
