/*
 * Looks up the five views of a keyword preview row once, when the holder is built, and hands them
 * out through getters, so binding code needs no findViewById calls on each bind.
 */
package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import lozi.loship_merchant.R;

/**
 * Row holder of item_merchant_ads_keyword_preview_vertical: looks up the views its item binds.
 */
public final class KeywordPreviewHolder extends RecyclerView.ViewHolder {
    public final HorizontalScrollView scrollView;
    public final TextView keywordView;
    public final TextView titleView;
    public final TextView eateryNameView;
    public final ImageView avatarView;

    public KeywordPreviewHolder(View itemView) {
        super(itemView);
        // Each lookup is cast to the type its field declares; an id absent from the inflated
        // layout leaves that field null instead of failing here.
        scrollView = (HorizontalScrollView) itemView.findViewById(R.id.hsv_keywords);
        keywordView = (TextView) itemView.findViewById(R.id.tv_keyword);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        eateryNameView = (TextView) itemView.findViewById(R.id.tv_eatery_name);
        avatarView = (ImageView) itemView.findViewById(R.id.iv_avatar);
    }

    /**
     * The getters return the same view instances for the holder's whole life.
     */
    public final HorizontalScrollView getScrollView() {
        return scrollView;
    }

    public final TextView getKeywordView() {
        return keywordView;
    }

    public final TextView getTitleView() {
        return titleView;
    }

    public final TextView getEateryNameView() {
        return eateryNameView;
    }

    public final ImageView getAvatarView() {
        return avatarView;
    }
}
