/*
 * Binds a collected order's cancel or return note into a list row. The note is split into a title
 * and a reason, and the user can switch between a short view and a full-text view of the reason.
 * createViewHolder inflates the row. bindViewHolder fills it and wires two click listeners that
 * switch the same four views between collapsed and expanded states.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.StringTokenizer;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.CollectedOrder;
import lozi.ship.model.defination.OrderStatus;

public class CancelOrderSummaryAdapter extends AdapterItem<NoticeViewHolder> {
    public CollectedOrder order;

    public CancelOrderSummaryAdapter(CollectedOrder order) {
        this.order = order;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // With a null parent, the root's layout_ attributes have no parent to resolve against and
        // are ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.item_cancel_order_detail_summary, null);
        return new NoticeViewHolder(view);
    }

    @Override
    public void bindViewHolder(NoticeViewHolder holder) {
        if (order == null) {
            return;
        }
        ResourceUtils2.getString(R.string.item_orderDetail_cancel_title);
        ResourceUtils2.getString(R.string.item_orderDetail_cancel_content);
        // Only cancelled or returned orders with a non-empty note get a filled row; otherwise the
        // holder is left as it was.
        if (order.getStatus() == OrderStatus.CANCEL || order.getStatus() == OrderStatus.RETURN) {
            String cancelNote = order.getCancelNote();
            if (!TextUtils.isEmpty(cancelNote)) {
                // Note is either "reason" or "title|reason"
                StringTokenizer tokens = new StringTokenizer(cancelNote, "|");
                String title;
                String summary;
                // StringTokenizer skips empty tokens, so "|Out of stock" counts as one token and
                // gets the default title. "Busy|Out of stock|x" gives title "Busy" and summary
                // "Out of stock", and the third part is dropped.
                if (tokens.countTokens() == 1) {
                    title = ResourceUtils2.getString(R.string.item_customer_cancel);
                    summary = tokens.nextToken();
                } else {
                    title = tokens.nextToken();
                    summary = tokens.nextToken();
                }
                // Start collapsed: only the short content view shows the reason.
                holder.fullContentView.setVisibility(View.GONE);
                holder.scrollTopView.setVisibility(View.GONE);
                holder.contentView.setVisibility(View.VISIBLE);

                holder.titleView.setText(title);
                holder.contentView.setText(summary);
                //Reason note overflow
                holder.contentView.post(() -> { //Waiting until view is drawn
                    // The line count is read after layout; two or more lines reveal the expand
                    // control.
                    if (holder.contentView.getLineCount() >= 2) {
                        holder.scrollDownView.setVisibility(View.VISIBLE);
                    }
                });

                holder.fullContentView.setText(summary);

                // Expanding hides the short text and the expand control, and shows the full text
                // and the collapse control.
                holder.scrollDownView.setOnClickListener(v -> {
                    holder.titleView.setVisibility(View.VISIBLE);
                    holder.scrollDownView.setVisibility(View.GONE);

                    holder.fullContentView.setVisibility(View.VISIBLE);
                    holder.scrollTopView.setVisibility(View.VISIBLE);
                    holder.contentView.setVisibility(View.GONE);

                });

                // Collapsing restores the expand control whatever the reason's line count.
                holder.scrollTopView.setOnClickListener(v -> {
                    holder.titleView.setVisibility(View.VISIBLE);
                    holder.scrollDownView.setVisibility(View.VISIBLE);

                    holder.fullContentView.setVisibility(View.GONE);
                    holder.scrollTopView.setVisibility(View.GONE);
                    holder.contentView.setVisibility(View.VISIBLE);

                });
            }
        }
    }
}
