/*
 * Holds a RecyclerView row's title and subtitle text views. It finds them once by ID in the
 * constructor so binding code can reuse them through the getters.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

public final class PromotionViewHolder extends RecyclerView.ViewHolder {
    public TextViewEx titleView;
    public TextViewEx subtitleView;

    public PromotionViewHolder(View itemView) {
        super(itemView);
        titleView = (TextViewEx) itemView.findViewById(R.id.titleView);
        subtitleView = (TextViewEx) itemView.findViewById(R.id.subtitleView);
    }

    public final TextViewEx getSubtitle() {
        return this.subtitleView;
    }

    public final TextViewEx getTitle() {
        return this.titleView;
    }
}
