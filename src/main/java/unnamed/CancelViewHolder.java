/*
 * Holds the title and content text views of a cancel row, looked up once when the holder is built
 * so binding code can reach them through the getters without repeated findViewById calls.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import kotlin.jvm.internal.Intrinsics;

public final class CancelViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;

    public final TextView contentView;

    public CancelViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        // Each lookup is null-checked, so a layout lacking tv_cancel_title or tv_cancel_content
        // throws at construction.
        View title = itemView.findViewById(R.id.tv_cancel_title);
        Intrinsics.checkNotNullExpressionValue(title, "itemView.findViewById(R.id.tv_cancel_title)");
        titleView = (TextView) title;
        View content = itemView.findViewById(R.id.tv_cancel_content);
        Intrinsics.checkNotNullExpressionValue(content, "itemView.findViewById(R.id.tv_cancel_content)");
        contentView = (TextView) content;
    }

    public final TextView getContentView() {
        return this.contentView;
    }

    public final TextView getTitleView() {
        return this.titleView;
    }
}
