/*
 * Holds the three text views of a transaction row: name, date and value. They are looked up once
 * by id in the constructor, so binding code reuses them through the getters instead of searching
 * again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameText;
    public final TextView dateText;
    public final TextView valueText;

    public TransactionViewHolder(View itemView) {
        super(itemView);

        // findViewById returns null when the layout lacks that id, so these fields can be null.
        this.nameText = (TextView) itemView.findViewById(R.id.tvNameTransaction);
        this.dateText = (TextView) itemView.findViewById(R.id.tvDate);
        this.valueText = (TextView) itemView.findViewById(R.id.tvValue);
    }

    public final TextView getDateText() {
        return dateText;
    }

    public final TextView getNameText() {
        return nameText;
    }

    public final TextView getValueText() {
        return valueText;
    }
}
