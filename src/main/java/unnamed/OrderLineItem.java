/*
 * Binds one order line: a numbered name with its quantity, an optional note, the line's price
 * times its quantity, and a rounded photo. The constructor's bounded type parameter lets one
 * listener play both roles. It is stored twice, as LineListener for taps on the row and as
 * OrderCallbacks for taps on the photo.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.LineModel;

/**
 * One line of an order, numbered from 1: quantity, dish, note and price. A tap on the photo shows
 * it; a tap on the row hands the line to the screen (its warehouse export).
 */
public final class OrderLineItem extends AdapterItem<OrderLineItem.ViewHolder> {
    public final LineModel line;
    public final int index;
    public final LineListener lineListener;
    public final OrderCallbacks callbacks;

    /**
     * L must implement both interfaces, so the caller passes a single object and both fields refer
     * to that same listener.
     */
    public <L extends LineListener & OrderCallbacks> OrderLineItem(LineModel line, int index, L listener) {
        this.line = line;
        this.index = index;
        this.lineListener = listener;
        this.callbacks = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_line_layout, null));
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        holder.nameView.setText(ResourceUtils2.getFormattedString(R.string.order_line_name, index, line.getQuantity(), line.getName()));
        holder.noteView.setText(line.getNote() == null ? "" : line.getNote());
        // A null or empty note hides the view. The text is set first, so a reused holder never
        // shows an old note.
        holder.noteView.setVisibility(line.getNote() == null || line.getNote().isEmpty() ? View.GONE : View.VISIBLE);
        // The price shown is the total for the line: a price of 25000 and a quantity of 3 give
        // 75000 before formatting.
        holder.priceView.setText(ResourceUtils2.getFormattedString(R.string.order_money, CurrencyFormatter.formatNumber(line.getPrice() * line.getQuantity())));
        ImageLoader.loadRoundedImageWithPlaceholder(line.getImage(), holder.photoView, R.drawable.ic_noti_placeholder);
        holder.photoView.setOnClickListener(v -> callbacks.showLinePhoto(line));
        holder.itemView.setOnClickListener(v -> lineListener.onLineSelected(line));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView noteView;
        public final TextView priceView;
        public final ImageView photoView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_line_name);
            noteView = itemView.findViewById(R.id.tv_line_note);
            priceView = itemView.findViewById(R.id.tv_line_price);
            photoView = itemView.findViewById(R.id.iv_line_photo);
        }
    }
}
