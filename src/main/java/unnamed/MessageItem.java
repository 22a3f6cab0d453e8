package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A message row: a notice of the order screens, or the merchant's note on the order under review,
 * which a tap on it hands back to edit.
 */
public final class MessageItem extends AdapterItem<ReviewRowHolder> {
    public final String message;
    public final boolean editable;
    public final CartListener listener;

    public MessageItem(String message) {
        this(message, false, null);
    }

    public MessageItem(String message, boolean editable, CartListener listener) {
        this.message = message;
        this.editable = editable;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return ReviewRowHolder.create(context);
    }

    @Override
    public void bindViewHolder(ReviewRowHolder holder) {
        holder.show(message, null, null);
        if (editable && listener != null) {
            holder.itemView.setOnClickListener(v -> listener.forwardToPresenter(message));
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }
}
