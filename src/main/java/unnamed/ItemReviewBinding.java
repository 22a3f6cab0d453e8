/*
 * Holds references to the item_review layout: a LinearLayout root and ten child views, all looked
 * up in the constructor. inflate is the only factory here; it inflates without attaching, adds the
 * root to the parent on request, and wraps it. None of the lookups is checked, so a field is null
 * when its id is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

import lozi.loship_merchant.R;

/**
 * Binding of item_review (ReviewItem): the reviewer, the rating, the text, the photo strip and the
 * category chips.
 */
public final class ItemReviewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView avatar;
    public final TextView name;
    public final TextView createdAt;
    public final TextView orderCode;
    public final ImageView ratingIcon;
    public final TextView ratingText;
    /**
     * Typed as ReviewContentView, so the view under reviewContent must be of that class or the
     * assignment throws ClassCastException.
     */
    public final ReviewContentView content;
    public final HorizontalScrollView scrollImage;
    public final LinearLayout imageContainer;
    public final ChipGroup group;

    /**
     * Field names differ from the ids, which all carry a review prefix. For example, avatar comes
     * from R.id.reviewAvatar and group from R.id.reviewCategories.
     */
    public ItemReviewBinding(LinearLayout rootView) {
        this.rootView = rootView;
        avatar = rootView.findViewById(R.id.reviewAvatar);
        name = rootView.findViewById(R.id.reviewName);
        createdAt = rootView.findViewById(R.id.reviewCreatedAt);
        orderCode = rootView.findViewById(R.id.reviewOrderCode);
        ratingIcon = rootView.findViewById(R.id.reviewRatingIcon);
        ratingText = rootView.findViewById(R.id.reviewRatingText);
        content = rootView.findViewById(R.id.reviewContent);
        scrollImage = rootView.findViewById(R.id.reviewScrollImage);
        imageContainer = rootView.findViewById(R.id.reviewImageContainer);
        group = rootView.findViewById(R.id.reviewCategories);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemReviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root cast throws for a layout whose root is not a LinearLayout; the parent must be
        // non-null whenever attachToParent is true.
        return new ItemReviewBinding((LinearLayout) root);
    }
}
