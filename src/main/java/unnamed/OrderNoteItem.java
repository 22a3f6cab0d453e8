/*
 * Shows the customer's note placed in the order_customer_note string, in a NoteViewHolder3
 * inflated from the manager note layout.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * The customer's note on an order, under its label.
 */
public final class OrderNoteItem extends AdapterItem<NoteViewHolder3> {
    public final String note;

    public OrderNoteItem(String note) {
        this.note = note;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new NoteViewHolder3(LayoutInflater.from(context).inflate(R.layout.item_order_manager_note_layout, null));
    }

    @Override
    public void bindViewHolder(NoteViewHolder3 viewHolder) {
        // The note is inserted as given, with no check for null or empty, and the row's visibility
        // is never changed.
        viewHolder.getNoteView().setText(ResourceUtils2.getFormattedString(R.string.order_customer_note, note));
    }
}
