/*
 * Shows one text in a single-choice row. Both create methods inflate the same layout into a
 * SingleChoiceViewHolder, and bind copies the text field into its text view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class SingleChoiceAdapter extends AdapterItem<SingleChoiceViewHolder> {

    /**
     * Public and mutable; a change appears only at the next bind.
     */
    public String text;

    public SingleChoiceAdapter(String text) {
        this.text = text;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with no parent; createOptionalViewHolder is the variant that inflates against
        // the list.
        return new SingleChoiceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_single_choice, null));
    }

    /** Inflated in the list, so the row keeps its layout's height. */
    @Override
    public RecyclerView.ViewHolder createOptionalViewHolder(Context context, android.view.ViewGroup parent) {
        return new SingleChoiceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_single_choice, parent, false));
    }

    @Override
    public void bindViewHolder(SingleChoiceViewHolder holder) {
        holder.textView.setText(text);
    }
}
