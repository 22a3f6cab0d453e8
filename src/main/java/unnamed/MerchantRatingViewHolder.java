/*
 * Holds the views of one rating card. It looks them up once by id in the constructor and hands
 * them out through getters, so the binding code never searches the tree again. It keeps no state
 * beyond these references, and a reference is null if the layout lacks its id.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ListImageHorizontalView;

/**
 * The views of one rating card (item_raing_merchant) that MerchantRatingItem binds.
 */
public final class MerchantRatingViewHolder extends AbstractViewHolder {
    private final ListImageHorizontalView photosView;
    private final LinearLayout linesLayout;
    private final TextView contentView;
    private final TextView toggleView;
    private final ImageView avatarView;
    private final TextView recommendationView;
    private final TextView nameView;
    private final TextView dateView;

    public MerchantRatingViewHolder(View view) {
        super(view);
        // A horizontal strip of the rating's photos.
        photosView = view.findViewById(R.id.rating_photos);
        // A container of rating lines, filled by the binding code.
        linesLayout = view.findViewById(R.id.rating_lines);
        contentView = view.findViewById(R.id.rating_content);
        // Bound to rating_read_more, the control next to the rating's content text.
        toggleView = view.findViewById(R.id.rating_read_more);
        avatarView = view.findViewById(R.id.rating_avatar);
        // Shows the rating's recommendation, separate from its content text.
        recommendationView = view.findViewById(R.id.rating_recommendation);
        nameView = view.findViewById(R.id.rating_name);
        dateView = view.findViewById(R.id.rating_date);
    }

    public ListImageHorizontalView getPhotosView() {
        return photosView;
    }

    public LinearLayout getLinesLayout() {
        return linesLayout;
    }

    public TextView getContentView() {
        return contentView;
    }

    public TextView getToggleView() {
        return toggleView;
    }

    public ImageView getAvatarView() {
        return avatarView;
    }

    public TextView getRecommendationView() {
        return recommendationView;
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getDateView() {
        return dateView;
    }
}
