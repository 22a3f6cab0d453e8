/*
 * RecyclerView holder whose item view is the root of an ItemNonReviewBinding; it keeps no other
 * reference.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class NonReviewViewHolder extends RecyclerView.ViewHolder {
    public NonReviewViewHolder(ItemNonReviewBinding itemNonReviewBinding) {
        super(itemNonReviewBinding.getRoot());
    }
}
