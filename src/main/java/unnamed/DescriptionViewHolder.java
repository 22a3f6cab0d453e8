/*
 * Caches the two views of the rating description row, an editable field and a read-only text. Both
 * references are always available, and the caller picks the one it uses.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

/**
 * The views of the rating's written part (item_des_rating_losupply): the input while posting, the
 * text while viewing.
 */
public final class DescriptionViewHolder extends RecyclerView.ViewHolder {
    private final EditText descriptionInput;
    private final TextViewEx descriptionText;

    /**
     * Both lookups run for every row, so each field is filled whenever its id exists in the
     * layout.
     */
    public DescriptionViewHolder(View view) {
        super(view);
        descriptionInput = view.findViewById(R.id.edt_rating_description);
        descriptionText = view.findViewById(R.id.tv_rating_description);
    }

    public EditText getDescriptionInput() {
        return descriptionInput;
    }

    public TextViewEx getDescriptionText() {
        return descriptionText;
    }
}
