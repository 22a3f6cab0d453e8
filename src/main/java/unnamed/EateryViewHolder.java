/*
 * Holds one eatery row of a RecyclerView, looking up its position title, section title, name and
 * image views once in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public final class EateryViewHolder extends RecyclerView.ViewHolder {

    public final TextView positionTitle;
    public final TextView sectionTitle;
    public final TextView eateryName;
    public final ImageView eateryImage;

    /**
     * If the inflated layout lacks one of these ids, that field stays null.
     */
    public EateryViewHolder(View itemView) {
        super(itemView);
        positionTitle = (TextView) itemView.findViewById(R.id.tvTitlePosition);
        sectionTitle = (TextView) itemView.findViewById(R.id.tvTitleSection);
        eateryName = (TextView) itemView.findViewById(R.id.tvEateryName);
        eateryImage = (ImageView) itemView.findViewById(R.id.imvEatery);
    }

    public final ImageView getEateryImage() {
        return eateryImage;
    }

    public final TextView getEateryName() {
        return eateryName;
    }

    public final TextView getPositionTitle() {
        return positionTitle;
    }

    public final TextView getSectionTitle() {
        return sectionTitle;
    }
}
