/*
 * Holds a one-line choice row and looks up its text view once, when the holder is built, so each
 * bind only sets the label.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * Holder of a one-line choice row (item_single_choice).
 */
public class SingleChoiceViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public SingleChoiceViewHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.tv_choice);
    }
}
