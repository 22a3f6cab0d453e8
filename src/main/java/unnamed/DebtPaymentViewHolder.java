/*
 * Looks up the four views of a debt payment row once, when the holder is made, and hands them out
 * through getters, so binding code never searches the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * The views of a debt payment row (item_new_payment_method_debt_layout).
 */
public final class DebtPaymentViewHolder extends RecyclerView.ViewHolder {
    private final View containerView;
    private final TextView labelView;
    private final TextView noteView;
    private final ImageView checkView;

    /**
     * Each field is filled by findViewById on the inflated row, and the getters return these same
     * references every time.
     */
    public DebtPaymentViewHolder(View view) {
        super(view);
        containerView = view.findViewById(R.id.layout_payment_method_debt);
        labelView = view.findViewById(R.id.tv_payment_method_debt_label);
        noteView = view.findViewById(R.id.tv_payment_method_debt_note);
        checkView = view.findViewById(R.id.img_payment_method_debt_check);
    }

    public View getContainerView() {
        return containerView;
    }

    public TextView getLabelView() {
        return labelView;
    }

    public TextView getNoteView() {
        return noteView;
    }

    public ImageView getCheckView() {
        return checkView;
    }
}
