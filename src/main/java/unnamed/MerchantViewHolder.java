/*
 * Caches the views of a merchant row once, when it is created, so binding code can use these
 * fields without repeating view lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class MerchantViewHolder extends RecyclerView.ViewHolder {
    public TextView merchantName;
    public TextView address;
    public ImageView avatar;
    public RecyclerView dishRecycler;
    public TextView userNote;
    public TextView receiverPhone;

    public MerchantViewHolder(View itemView) {
        super(itemView);

        // findViewById returns null for an id that the inflated layout lacks, so a field can be
        // null if the holder is used with another layout.
        merchantName = itemView.findViewById(R.id.tv_name_merchant);
        address = itemView.findViewById(R.id.tv_address);
        avatar = itemView.findViewById(R.id.img_avatar);
        dishRecycler = itemView.findViewById(R.id.m_recycler_dish);

        userNote = itemView.findViewById(R.id.tv_user_note);
        receiverPhone = itemView.findViewById(R.id.tv_receiver_phone);
    }
}
