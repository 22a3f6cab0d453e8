/*
 * Holds one list row's check icon and name label, looked up once from img_checked and tv_name so
 * that binding code can reuse them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class SelectableViewHolder2
        extends RecyclerView.ViewHolder {

    public ImageView checkedIcon;
    public TextView nameText;

    public SelectableViewHolder2(View itemView) {
        super(itemView);
        this.checkedIcon = (ImageView) itemView.findViewById(R.id.img_checked);
        this.nameText = (TextView) itemView.findViewById(R.id.tv_name);
    }

}
