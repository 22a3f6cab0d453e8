/*
 * Holds direct references to the views of the item_quote_eatery_info layout, so code filling a
 * list item needs no repeated lookups. inflate creates the layout and hands the root to bind. bind
 * looks up each required view in a fixed order and either builds the binding or throws, naming the
 * first id it could not find. Two of the views it demands, the expandable text and the location
 * icon, serve only as a presence check and are not kept.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;
import lozi.loship_merchant.widget.viewmore.EllipsizeTextViewWithViewMore;
import lozi.loship_merchant.widget.viewmore.ExpandableTextView;

/**
 * Implements RootProvider so generic code can get the item's root view without knowing the layout.
 */
public final class ItemQuoteEateryInfoBinding implements RootProvider {
    /**
     * Chip container under the category_group id.
     */
    public final ChipGroup categoryGroup;
    public final ImageView ivLike;
    public final ImageView ivQuote;
    public final LinearLayout lnlPhoto;
    /**
     * scrollView and svPhoto are two separate horizontal scrollers from the layout, under
     * scroll_view and sv_photo.
     */
    public final HorizontalScrollView scrollView;
    public final HorizontalScrollView svPhoto;
    public final TextViewEx tvDistance;
    public final TextViewEx tvName;
    /**
     * The quote text uses ExpandableTextView, unlike the other texts, which are TextViewEx.
     */
    public final ExpandableTextView tvQuote;
    public final TextViewEx tvRatingCount;
    public final TextViewEx tvRatingPercent;
    public final TextViewEx tvSeeAllRating;
    public final TextViewEx tvSeeTime;
    public final TextViewEx tvStatus;
    /**
     * The layout's root, which bind casts to ConstraintLayout; a layout whose root is another type
     * fails with ClassCastException.
     */
    public final ConstraintLayout rootView;

    /**
     * expandableText and ivLocation are accepted but not kept as fields. bind still
     * requires them to exist in the layout.
     */
    public ItemQuoteEateryInfoBinding(ConstraintLayout rootView, ChipGroup categoryGroup, EllipsizeTextViewWithViewMore expandableText, ImageView ivLike, ImageView ivLocation, ImageView ivQuote, LinearLayout lnlPhoto, HorizontalScrollView scrollView, HorizontalScrollView svPhoto, TextViewEx tvDistance, TextViewEx tvName, ExpandableTextView tvQuote, TextViewEx tvRatingCount, TextViewEx tvRatingPercent, TextViewEx tvSeeAllRating, TextViewEx tvSeeTime, TextViewEx tvStatus) {
        this.rootView = rootView;
        this.categoryGroup = categoryGroup;
        this.ivLike = ivLike;
        this.ivQuote = ivQuote;
        this.lnlPhoto = lnlPhoto;
        this.scrollView = scrollView;
        this.svPhoto = svPhoto;
        this.tvDistance = tvDistance;
        this.tvName = tvName;
        this.tvQuote = tvQuote;
        this.tvRatingCount = tvRatingCount;
        this.tvRatingPercent = tvRatingPercent;
        this.tvSeeAllRating = tvSeeAllRating;
        this.tvSeeTime = tvSeeTime;
        this.tvStatus = tvStatus;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the root cast in bind, not a fresh lookup.
        return rootView;
    }

    public static ItemQuoteEateryInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the view is never added twice; when attaching is
        // asked for, it is added by hand below.
        View root = inflater.inflate(R.layout.item_quote_eatery_info, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemQuoteEateryInfoBinding bind(View rootView) {
        // id always holds the resource id being looked up, so on failure it names the view that
        // was missing.
        int id = R.id.category_group;
        // Lookups run in a fixed order; the first null stops the chain and falls through to the
        // throw.
        ChipGroup chipGroup = (ChipGroup) rootView.findViewById(R.id.category_group);
        if (chipGroup != null) {
            id = R.id.expandable_text;
            EllipsizeTextViewWithViewMore viewWithViewMore = (EllipsizeTextViewWithViewMore) rootView.findViewById(R.id.expandable_text);
            if (viewWithViewMore != null) {
                id = R.id.iv_like;
                ImageView ivLike = (ImageView) rootView.findViewById(R.id.iv_like);
                if (ivLike != null) {
                    id = R.id.iv_location;
                    // Looked up only to prove it exists; the constructor does not store it.
                    ImageView ivLocation = (ImageView) rootView.findViewById(R.id.iv_location);
                    if (ivLocation != null) {
                        id = R.id.iv_quote;
                        ImageView ivQuote = (ImageView) rootView.findViewById(R.id.iv_quote);
                        if (ivQuote != null) {
                            id = R.id.lnl_photo;
                            LinearLayout llPhoto = (LinearLayout) rootView.findViewById(R.id.lnl_photo);
                            if (llPhoto != null) {
                                id = R.id.scroll_view;
                                HorizontalScrollView scrollView = (HorizontalScrollView) rootView.findViewById(R.id.scroll_view);
                                if (scrollView != null) {
                                    id = R.id.sv_photo;
                                    HorizontalScrollView svPhoto = (HorizontalScrollView) rootView.findViewById(R.id.sv_photo);
                                    if (svPhoto != null) {
                                        id = R.id.tv_distance;
                                        TextViewEx tvDistance = (TextViewEx) rootView.findViewById(R.id.tv_distance);
                                        if (tvDistance != null) {
                                            id = R.id.tv_name;
                                            TextViewEx tvName = (TextViewEx) rootView.findViewById(R.id.tv_name);
                                            if (tvName != null) {
                                                id = R.id.tv_quote;
                                                ExpandableTextView tvQuote = (ExpandableTextView) rootView.findViewById(R.id.tv_quote);
                                                if (tvQuote != null) {
                                                    id = R.id.tv_rating_count;
                                                    TextViewEx tvRatingCount = (TextViewEx) rootView.findViewById(R.id.tv_rating_count);
                                                    if (tvRatingCount != null) {
                                                        id = R.id.tv_rating_percent;
                                                        TextViewEx tvRatingPercent = (TextViewEx) rootView.findViewById(R.id.tv_rating_percent);
                                                        if (tvRatingPercent != null) {
                                                            id = R.id.tv_see_all_rating;
                                                            TextViewEx tvSeeAllRating = (TextViewEx) rootView.findViewById(R.id.tv_see_all_rating);
                                                            if (tvSeeAllRating != null) {
                                                                id = R.id.tv_see_time;
                                                                TextViewEx tvSeeTime = (TextViewEx) rootView.findViewById(R.id.tv_see_time);
                                                                if (tvSeeTime != null) {
                                                                    id = R.id.tv_status;
                                                                    TextViewEx tvStatus = (TextViewEx) rootView.findViewById(R.id.tv_status);
                                                                    if (tvStatus != null) {
                                                                        // Reached only when all sixteen lookups succeeded.
                                                                        return new ItemQuoteEateryInfoBinding((ConstraintLayout) rootView, chipGroup, viewWithViewMore, ivLike, ivLocation, ivQuote, llPhoto, scrollView, svPhoto, tvDistance, tvName, tvQuote, tvRatingCount, tvRatingPercent, tvSeeAllRating, tvSeeTime, tvStatus);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the resource of the first missing view. If tv_name were absent, id
        // would still hold R.id.tv_name and the message would name it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
