/*
 * Shows a read-only preview of an ad keyword as a list item. createViewHolder inflates the
 * vertical keyword-preview layout into a KeywordPreviewHolder. bindViewHolder disables every entry
 * inside the holder's scroll view, then writes the keyword, title and eatery name into their text
 * views and loads the eatery avatar. Each holder view is fetched only when the holder is non-null
 * and is used only when non-null.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.eatery.EaterySojuModel;

public final class KeywordPreviewItem extends AdapterItem<KeywordPreviewHolder> {
    public final String title;
    public final EaterySojuModel eatery;
    public final String keyword;

    /**
     * titlePosition is kept as title and later shown in the holder's title view.
     */
    public KeywordPreviewItem(String titlePosition, EaterySojuModel eatery, String keyword) {
        super();

        this.title = titlePosition;
        this.eatery = eatery;
        this.keyword = keyword;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // With a null parent, the inflated root's layout_* attributes are not applied, so the list
        // decides its size.
        View view = LayoutInflater.from(context).inflate(R.layout.item_merchant_ads_keyword_preview_vertical, null);
        return new KeywordPreviewHolder(view);
    }

    @Override
    public void bindViewHolder(KeywordPreviewHolder holder) {
        HorizontalScrollView scrollView;
        if (holder != null) {
            scrollView = holder.getScrollView();
        } else {
            scrollView = null;
        }

        if (scrollView != null) {
            View child = scrollView.getChildAt(0);
            if (child != null) {
                // The scroll view wraps a single layout whose entries are shown disabled
                LinearLayout layout = (LinearLayout) child;
                int i = 0;

                for (int count = layout.getChildCount(); i < count; ++i) {
                    View entry = layout.getChildAt(i);
                    entry.setEnabled(false);
                }
            }
        }

        TextView textView;
        if (holder != null) {
            textView = holder.getKeywordView();
        } else {
            textView = null;
        }

        if (textView != null) {
            textView.setText(this.keyword);
        }

        if (holder != null) {
            textView = holder.getTitleView();
        } else {
            textView = null;
        }

        if (textView != null) {
            textView.setText(this.title);
        }

        if (holder != null) {
            textView = holder.getEateryNameView();
        } else {
            textView = null;
        }

        if (textView != null) {
            // eatery must be non-null here, since it is dereferenced without a check.
            textView.setText(this.eatery.getName());
        }

        if (holder != null) {
            // When avatar is null, ImageLoader is not called and this method leaves the avatar
            // view untouched.
            String avatar = this.eatery.getAvatar();
            if (avatar != null) {
                ImageLoader.loadImage(avatar, holder.getAvatarView());
            }
        }

    }
}
