/*
 * Holds one eatery's preview data and turns it into a row of the promotion preview list. The
 * owning adapter builds the row's Holder through createViewHolder or createOptionalViewHolder,
 * then calls bindViewHolder to fill it. Every bind resets the text, marks, background, avatar and
 * tap listener, so a reused Holder shows nothing left over from an earlier eatery. The mask
 * constructor lets a caller drop the tap handler and the promotion without naming them.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.promotion.AdsPromotion;

/**
 * One eatery row of the promotion preview's vertical list: avatar, name, distance and rating, with
 * the ad, promotion, free-ship and highlight marks it is given; a tap hands its promotion to
 * onClick when it has one.
 */
public final class EateryPreviewItem extends AdapterItem<EateryPreviewItem.Holder> {
    /**
     * Null or empty means no avatar, and bindViewHolder then clears the image.
     */
    public final String avatar;
    public final String name;
    public final String distance;
    /**
     * Zero or below leaves the star and rating out of the info line.
     */
    public final float rating;
    public final boolean isAds;
    public final boolean isPromoted;
    public final boolean isFreeShip;
    public final boolean isHighlighted;
    /**
     * A tap calls this only when promotion is also non-null; if either is null, the row gets no
     * click listener.
     */
    public final Function1<AdsPromotion, Unit> onClick;
    public final AdsPromotion promotion;

    public EateryPreviewItem(String avatar, String name, String distance, float rating, boolean isAds, boolean isPromoted,
                             boolean isFreeShip, boolean isHighlighted, Function1<AdsPromotion, Unit> onClick, AdsPromotion promotion) {
        this.avatar = avatar;
        this.name = name;
        this.distance = distance;
        this.rating = rating;
        this.isAds = isAds;
        this.isPromoted = isPromoted;
        this.isFreeShip = isFreeShip;
        this.isHighlighted = isHighlighted;
        this.onClick = onClick;
        this.promotion = promotion;
    }

    /** Bits 256 and 512 of mask leave out onClick and promotion (both null). */
    public EateryPreviewItem(String avatar, String name, String distance, float rating, boolean isAds, boolean isPromoted,
                             boolean isFreeShip, boolean isHighlighted, Function1<AdsPromotion, Unit> onClick, AdsPromotion promotion,
                             int mask, Object marker) {
        // Each mask bit drops one argument. For example, mask 256 keeps promotion but nulls
        // onClick, and mask 768 (256 | 512) nulls both, leaving the row with no tap.
        this(avatar, name, distance, rating, isAds, isPromoted, isFreeShip, isHighlighted,
                (mask & 256) != 0 ? null : onClick, (mask & 512) != 0 ? null : promotion);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with no parent, so the row's root layout attributes are not applied.
        // createOptionalViewHolder gives the parent-aware form.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_preview_eatery_vertical, null));
    }

    /** Inflated in the list, so the row takes the list's width. */
    @Override
    public RecyclerView.ViewHolder createOptionalViewHolder(Context context, ViewGroup parent) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_preview_eatery_vertical, parent, false));
    }

    @Override
    public void bindViewHolder(Holder holder) {
        holder.name.setText(name);
        // Example: distance "1.2 km" with rating 4.5 gives "1.2 km · ★ 4.5", while rating 0 gives
        // just "1.2 km".
        holder.info.setText(rating > 0 ? distance + " · ★ " + rating : distance);
        // The ad and promotion marks each get two trailing spaces as separators. trim then drops
        // the spaces left at the end when a later mark is absent, so only the ad flag gives the ad
        // mark alone.
        StringBuilder marks = new StringBuilder();
        if (isAds) marks.append(ResourceUtils2.getString(R.string.ads_promotion_preview_ad_mark)).append("  ");
        if (isPromoted) marks.append(ResourceUtils2.getString(R.string.ads_promotion_preview_promotion_mark)).append("  ");
        if (isFreeShip) marks.append(ResourceUtils2.getString(R.string.ads_promotion_preview_free_ship_mark));
        holder.marks.setText(marks.toString().trim());
        // Set on every bind because holders are reused; otherwise a row could keep the highlight
        // of an earlier eatery.
        holder.itemView.setBackgroundColor(ResourceUtils2.getColor(isHighlighted ? R.color.orange_f5_opacity_10 : R.color.white));
        if (avatar != null && !avatar.isEmpty()) {
            ImageLoader.loadImageWithLoading(avatar, holder.avatar, null);
        } else {
            // Cleared so a reused holder does not keep showing the previous eatery's avatar.
            holder.avatar.setImageDrawable(null);
        }
        // Passing null when the tap cannot act also clears any listener a reused holder still has
        // from an earlier bind.
        holder.itemView.setOnClickListener(onClick == null || promotion == null ? null : view -> onClick.invoke(promotion));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView name;
        public final TextView info;
        public final TextView marks;

        public Holder(View view) {
            super(view);
            avatar = view.findViewById(R.id.iv_avatar);
            name = view.findViewById(R.id.tv_name);
            info = view.findViewById(R.id.tv_distance);
            marks = view.findViewById(R.id.tv_promoted);
        }
    }
}
