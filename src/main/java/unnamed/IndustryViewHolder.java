/*
 * Holds the industry name text and avatar image of one list row, both found by id once in the
 * constructor so binding code can set them without repeated lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lozi.loship_merchant.R;

public final class IndustryViewHolder extends AbstractViewHolder {
    public TextView industryName;
    public ImageView avatar;

    public IndustryViewHolder(View view) {
        super(view);
        // With a null view both fields stay null instead of the lookup failing.
        industryName = view == null ? null : (TextView) view.findViewById(R.id.tvIndustryName);
        avatar = view != null ? (ImageView) view.findViewById(R.id.imgAvatar) : null;
    }

    /**
     * Gets the avatar.
     *
     * @return the avatar
     */
    public final ImageView getAvatar() {
        return this.avatar;
    }

    /**
     * Gets the industry name.
     *
     * @return the industry name
     */
    public final TextView getIndustryName() {
        return this.industryName;
    }
}
