/*
 * Shows a row of five tappable stars and tints the leading ones by the current rating. initView
 * reads size, padding and clickability from XML attributes, then builds the stars in index order,
 * so starViews entry i is star i. Tapping star i, or calling setRating, goes through applyRating,
 * which picks one colour for the rating, repaints all five stars and notifies the listener.
 */
package lozi.loship_merchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import lozi.loship_merchant.R;

import unnamed.CurrencyFormatter;
import unnamed.NumberFormatUtils;
import unnamed.TextFormatUtils;
import unnamed.ImageRequest;
import unnamed.StyleableAttrs;

public class RatingActionView extends LinearLayout {
    public int rating = 0;
    /**
     * Filled by createStarView in creation order, holding five entries after construction;
     * updateStars indexes it from 0 to 4.
     */
    public ArrayList<ImageView> starViews = new ArrayList<>();
    public int starPadding = CurrencyFormatter.dpToPx(6);
    public int starSize = CurrencyFormatter.dpToPx(30);
    public boolean clickable = true;
    public OnRatingListener onRatingListener;

    public RatingActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public interface OnRatingListener {
        void onRatingChanged(int rating, boolean fromUser);
    }

    /**
     * Stars with an index below rating take the given tint and the rest take gray_e4; for rating
     * 3, stars 0 to 2 are coloured and stars 3 and 4 are grey.
     */
    public void updateStars(int color, int rating) {
        for(int i = 0; i < 5; i++) {
            if( i < rating) {
                ImageRequest request = ImageRequest.with(getContext());
                request.setSource(R.drawable.ic_start);
                request.setTint(color);
                request.apply();
                request.into(starViews.get(i));
            } else {
                ImageRequest request = ImageRequest.with(getContext());
                request.setSource(R.drawable.ic_start);
                request.setTint(R.color.gray_e4);
                request.apply();
                request.into(starViews.get(i));
            }
        }
    }

    public final void initView(Context context, AttributeSet attr) {
        setOrientation(HORIZONTAL);
        if(attr != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attr, StyleableAttrs.RatingActionView);
            // These attributes must be read before the loop below, since createStarView sizes,
            // pads and wires each star from these fields.
            starSize = typedArray.getDimensionPixelSize(2, CurrencyFormatter.dpToPx(30));
            starPadding = typedArray.getDimensionPixelSize(1, CurrencyFormatter.dpToPx(6));

            clickable = typedArray.getBoolean(0,true);
            typedArray.recycle();
        }
        for(int i =0; i< 5;i++) {
            View star = createStarView(context,i) ;
            addView(star);
        }
    }

    /**
     * The rating parameter is the star's zero-based index; each star sits in a padded
     * RelativeLayout container, and the container receives the click.
     */
    public final View createStarView(Context context, final int rating) {
        RelativeLayout layoutContainer = new RelativeLayout(context);
        LayoutParams lps = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lps.width = starSize;
        lps.height = starSize;
        ImageView star = new ImageView(context);
        star.setLayoutParams(lps);
        ImageRequest request = ImageRequest.with(context);
        request.setSource(R.drawable.ic_start);
        request.setTint(R.color.gray_e4);
        request.apply();
        request.into(star);
        layoutContainer.addView(star);
        layoutContainer.setPadding(starPadding, starPadding, starPadding, starPadding);
        if(clickable) {
            layoutContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Turns the zero-based index into a one-based rating, so the leftmost star
                    // gives 1.
                    applyRating(rating + 1, true);
                }
            });
        }
        starViews.add(star);
        return layoutContainer;
    }

    public void applyRating(int rating, boolean fromUser) {
        switch (rating) {
            case 1: updateStars(R.color.red_d0, rating); break;
            case 2: updateStars(R.color.orange_f6, rating); break;
            case 3: updateStars(R.color.yellow_f8, rating); break;
            case 4: updateStars(R.color.green_7e, rating); break;
            case 5: updateStars(R.color.green_1b, rating); break;
            // Zero, negative and above-five ratings all paint with grey; above five every star is
            // grey, since all five indices fall below the rating.
            default: updateStars(R.color.gray_e4, rating);
        }
        // The listener runs before the field is updated, so getRating inside the callback still
        // returns the previous rating.
        if(onRatingListener != null) {
            onRatingListener.onRatingChanged(rating, fromUser);
        }
        this.rating = rating;
    }

    public int getRating() {
        return rating;
    }

    public void setOnRatingListener(OnRatingListener onRatingListener) {
        this.onRatingListener = onRatingListener;
    }

    public void setRating(int rating) {
        // Marked as not from the user, though the listener is still called.
        applyRating(rating, false);
    }
}
