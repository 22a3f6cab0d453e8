/*
 * Holds a RecyclerView row for a notice. The row has a title, a short and a full content text, and
 * two scroll controls, all looked up once when the holder is built.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class NoticeViewHolder extends RecyclerView.ViewHolder {
    public TextView contentView;
    public TextView fullContentView;
    public TextView titleView;
    public View scrollDownView;
    public View scrollTopView;

    public NoticeViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.tv_title);
        this.contentView = (TextView) view.findViewById(R.id.tv_content);
        this.fullContentView = (TextView) view.findViewById(R.id.tv_content_full);
        // The scroll controls are plain Views, so any view type under these ids works.
        this.scrollDownView = view.findViewById(R.id.v_scroll_down);
        this.scrollTopView = view.findViewById(R.id.v_scroll_top);
    }
}
