/*
 * Holds one banner row. The image, title and description views are looked up once, when the holder
 * is created, and kept for binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class BannerViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageBanner;
    public TextView titleView, descriptionView;
    public BannerViewHolder(@NonNull View itemView) {
        super(itemView);
        imageBanner = itemView.findViewById(R.id.img_banner);
        titleView = itemView.findViewById(R.id.tv_title_banner);
        descriptionView = itemView.findViewById(R.id.tv_description);
    }
}
