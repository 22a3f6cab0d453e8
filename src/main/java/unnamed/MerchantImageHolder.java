/*
 * Looks up a rounded image view and an avatar image view once, by id, in the item view. It exposes
 * them through getters so binding code can reuse them without repeating the lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import lozi.loship_merchant.widget.RoundCornerImageView;

public final class MerchantImageHolder extends AbstractViewHolder {
    public final RoundCornerImageView roundImage;
    public final ImageView avatarImage;

    public MerchantImageHolder(View itemView) {
        super(itemView);
        this.roundImage = (RoundCornerImageView)itemView.findViewById(ViewIds.roundImage);
        this.avatarImage = (ImageView)itemView.findViewById(ViewIds.avatarImage);
    }

    public final RoundCornerImageView getRoundImage() {
        return this.roundImage;
    }

    public final ImageView getAvatarImage() {
        return this.avatarImage;
    }
}
