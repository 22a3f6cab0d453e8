package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the six views of a rating row. Each view is looked up once, in the constructor, and
 * checked for null right after lookup. So the layout bound to this holder must contain every id
 * used here.
 */
public final class RateViewHolder extends AbstractViewHolder {
    public final ConstraintLayout ratingContainer;
    public final ImageView ratingImage;
    public final TextViewEx rateLosupply;
    public final TextViewEx rating;
    public final TextView title;
    public final TextViewEx viewRating;

    public RateViewHolder(View view) {
        super(view);
        // The casts fix the widget types: all are TextViewEx except title, which is a TextView,
        // plus an ImageView and a ConstraintLayout. If a view in the layout has another type, the
        // cast throws ClassCastException.
        View findViewById = view.findViewById(R.id.tvRateLosupply);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tvRateLosupply)");
        this.rateLosupply = (TextViewEx) findViewById;
        View findViewById2 = view.findViewById(R.id.tvTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tvTitle)");
        this.title = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tvRating);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.tvRating)");
        this.rating = (TextViewEx) findViewById3;
        View findViewById4 = view.findViewById(R.id.imgRating);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.imgRating)");
        this.ratingImage = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.tvViewRating);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.tvViewRating)");
        this.viewRating = (TextViewEx) findViewById5;
        View findViewById6 = view.findViewById(R.id.clRatingContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.clRatingContainer)");
        this.ratingContainer = (ConstraintLayout) findViewById6;
    }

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
