/*
 * Holds typed references to the views of one quote-search eatery layout: a dish image, nine
 * TextViewEx fields and a spacing view under a ConstraintLayout root. bind resolves every child by
 * id and fails loudly on the first one that is missing. inflate creates the layout detached,
 * optionally adds it to a parent, and then goes through bind. A binding is only ever built through
 * bind, so each field it exposes is non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.RoundCornerImageView;
import lozi.loship_merchant.widget.TextViewEx;

public final class QuoteSearchEateryBinding implements RootProvider {
    public final ConstraintLayout root;
    public final RoundCornerImageView ivDish;
    public final TextViewEx tvConsiderate;
    public final TextViewEx tvDistance;
    public final TextViewEx tvName;
    public final TextViewEx tvPartner;
    public final TextViewEx tvPromotion;
    public final TextViewEx tvQc;
    public final TextViewEx tvQuote;
    public final TextViewEx tvRatingPercent;
    public final View vSpacing;

    /**
     * Stores the references without checking them; bind supplies the non-null guarantee by
     * refusing to call this with any missing view.
     */
    public QuoteSearchEateryBinding(ConstraintLayout root, RoundCornerImageView ivDish, TextViewEx tvConsiderate, TextViewEx tvDistance, TextViewEx tvName, TextViewEx tvPartner, TextViewEx tvPromotion, TextViewEx tvQc, TextViewEx tvQuote, TextViewEx tvRatingPercent, View vSpacing) {
        this.root = root;
        this.ivDish = ivDish;
        this.tvConsiderate = tvConsiderate;
        this.tvDistance = tvDistance;
        this.tvName = tvName;
        this.tvPartner = tvPartner;
        this.tvPromotion = tvPromotion;
        this.tvQc = tvQc;
        this.tvQuote = tvQuote;
        this.tvRatingPercent = tvRatingPercent;
        this.vSpacing = vSpacing;
    }

    /**
     * Looks up the ten children in a fixed order, each lookup nested inside the previous success.
     * It returns only when all are found, and otherwise falls through to the single throw at the
     * end. A child with the right id but a different class fails at its cast with a
     * ClassCastException, not at the throw.
     */
    public static QuoteSearchEateryBinding bind(View view) {
        // id is reassigned just before each lookup, so when a lookup returns null it still holds
        // the failing id. For example, if tv_name is absent, the throw reports R.id.tv_name and
        // not any later id.
        int id = R.id.iv_dish;
        RoundCornerImageView ivDish = (RoundCornerImageView) view.findViewById(id);
        if (ivDish != null) {
            id = R.id.tv_considerate;
            TextViewEx tvConsiderate = (TextViewEx) view.findViewById(id);
            if (tvConsiderate != null) {
                id = R.id.tv_distance;
                TextViewEx tvDistance = (TextViewEx) view.findViewById(id);
                if (tvDistance != null) {
                    id = R.id.tv_name;
                    TextViewEx tvName = (TextViewEx) view.findViewById(id);
                    if (tvName != null) {
                        id = R.id.tv_partner;
                        TextViewEx tvPartner = (TextViewEx) view.findViewById(id);
                        if (tvPartner != null) {
                            id = R.id.tv_promotion;
                            TextViewEx tvPromotion = (TextViewEx) view.findViewById(id);
                            if (tvPromotion != null) {
                                id = R.id.tv_qc;
                                TextViewEx tvQc = (TextViewEx) view.findViewById(id);
                                if (tvQc != null) {
                                    id = R.id.tv_quote;
                                    TextViewEx tvQuote = (TextViewEx) view.findViewById(id);
                                    if (tvQuote != null) {
                                        id = R.id.tv_rating_percent;
                                        TextViewEx tvRatingPercent = (TextViewEx) view.findViewById(id);
                                        if (tvRatingPercent != null) {
                                            id = R.id.v_spacing;
                                            View vSpacing = view.findViewById(id);
                                            if (vSpacing != null) {
                                                // The root is cast to ConstraintLayout only here,
                                                // after all children are found; a root of another
                                                // type throws ClassCastException at this point.
                                                return new QuoteSearchEateryBinding((ConstraintLayout) view, ivDish, tvConsiderate, tvDistance, tvName, tvPartner, tvPromotion, tvQc, tvQuote, tvRatingPercent, vSpacing);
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
        // getResourceName turns the numeric id into its resource name, so the message names the
        // missing view in readable form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static QuoteSearchEateryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        // Inflates detached and attaches by hand only when attachToParent is true, so root may be null only
        // when attachToParent is false.
        View view = inflater.inflate(R.layout.item_quote_search_eatery, root, false);
        if (attachToParent) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override // unnamed.RootProvider
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
