/*
 * Holds the tvTitleTime text view, looked up once when the holder is made, so each bind sets the
 * title through getTitleView without searching the row again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/** Row of TitleItem: the period's title. */
public final class TitleViewHolder3 extends RecyclerView.ViewHolder {
    public final TextView titleView;

    public TitleViewHolder3(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tvTitleTime);
    }

    public TextView getTitleView() {
        return titleView;
    }
}
