/*
 * Recycler view holder built around the item view of an introduction row, whose layout holds an
 * image view and title and content text views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class ItemIntroduceViewHolder extends RecyclerView.ViewHolder {
    public ItemIntroduceViewHolder(View itemView) {
        super(itemView);
        ImageView imageView = itemView.findViewById(R.id.imv_introduce_losupply);
        TextView tvContent = itemView.findViewById(R.id.tvContent);
        TextView tvTitle = itemView.findViewById(R.id.tvTitle);
    }
}
