/*
 * Holds the photo row's image, description and date views, looked up once from the item layout so
 * an adapter can bind them directly.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class PhotoViewHolder3 extends RecyclerView.ViewHolder {
  public ImageView imageView;
  public TextView descriptionView;
  public TextView dateView;

  public PhotoViewHolder3(View itemView) {
    super(itemView);
    imageView = itemView.findViewById(R.id.img_photo);
    descriptionView = itemView.findViewById(R.id.tv_description);
    dateView = itemView.findViewById(R.id.tv_date);
  }
}
