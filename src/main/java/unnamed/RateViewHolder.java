/*
 * Holds the six views of a rating row, looked up once when the holder is built, so binding code
 * reuses them through the getters. Each lookup is checked and cast at once. A layout that is
 * missing one of the ids, or that uses another view class for it, therefore fails in the
 * constructor rather than later at bind time.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.internal.Intrinsics;

public final class RateViewHolder extends AbstractViewHolder {
    public final ConstraintLayout ratingContainer;
    public final ImageView ratingImage;
    public final TextViewEx rateLosupply;
    public final TextViewEx rating;
    public final TextView title;
    public final TextViewEx viewRating;

    public RateViewHolder(View view) {
        super(view);
        // checkNotNullExpressionValue throws when findViewById returns null, and the cast then
        // throws ClassCastException if the view is not a TextViewEx. The remaining five lookups
        // repeat this pattern.
        View rateLosupplyView = view.findViewById(R.id.tvRateLosupply);
        Intrinsics.checkNotNullExpressionValue(rateLosupplyView, "itemView.findViewById(R.id.tvRateLosupply)");
        this.rateLosupply = (TextViewEx) rateLosupplyView;
        View titleView = view.findViewById(R.id.tvTitle);
        Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.tvTitle)");
        this.title = (TextView) titleView;
        View ratingView = view.findViewById(R.id.tvRating);
        Intrinsics.checkNotNullExpressionValue(ratingView, "itemView.findViewById(R.id.tvRating)");
        this.rating = (TextViewEx) ratingView;
        View ratingImageView = view.findViewById(R.id.imgRating);
        Intrinsics.checkNotNullExpressionValue(ratingImageView, "itemView.findViewById(R.id.imgRating)");
        this.ratingImage = (ImageView) ratingImageView;
        View viewRatingView = view.findViewById(R.id.tvViewRating);
        Intrinsics.checkNotNullExpressionValue(viewRatingView, "itemView.findViewById(R.id.tvViewRating)");
        this.viewRating = (TextViewEx) viewRatingView;
        View ratingContainerView = view.findViewById(R.id.clRatingContainer);
        Intrinsics.checkNotNullExpressionValue(ratingContainerView, "itemView.findViewById(R.id.clRatingContainer)");
        this.ratingContainer = (ConstraintLayout) ratingContainerView;
    }

    /**
     * Getters return the same view instances on every call; the fields are final and public, so
     * reading them directly gives the same result.
     */
    public final ConstraintLayout getRatingContainer() {
        return this.ratingContainer;
    }

    public final ImageView getRatingImage() {
        return this.ratingImage;
    }

    public final TextViewEx getRateLosupply() {
        return this.rateLosupply;
    }

    public final TextViewEx getRating() {
        return this.rating;
    }

    public final TextView getTitle() {
        return this.title;
    }

    public final TextViewEx getViewRating() {
        return this.viewRating;
    }
}
