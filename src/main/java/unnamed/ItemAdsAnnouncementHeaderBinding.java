/*
 * Holds typed references to the views of the item_ads_announcement_header layout so callers use
 * them without repeated lookups; inflate is the only factory and feeds its findViewById results to
 * the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

/**
 * View binding of item_ads_announcement_header.xml: its root and the views PostQuoteHeaderItem binds.
 */
public final class ItemAdsAnnouncementHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvDescription;
    public final AppCompatImageView ivPostNew;
    public final TextViewEx tvPostNewQuote;

    public ItemAdsAnnouncementHeaderBinding(LinearLayout rootView, TextView tvDescription, AppCompatImageView ivPostNew, TextViewEx tvPostNewQuote) {
        this.rootView = rootView;
        this.tvDescription = tvDescription;
        this.ivPostNew = ivPostNew;
        this.tvPostNewQuote = tvPostNewQuote;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAdsAnnouncementHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root take parent's layout params,
        // while the check below decides whether to attach.
        View view = inflater.inflate(R.layout.item_ads_announcement_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // These lookups are not null-checked, so an id absent from the layout leaves its field
        // null, and a root that is not a LinearLayout makes the cast throw ClassCastException.
        return new ItemAdsAnnouncementHeaderBinding((LinearLayout) view, (TextView) view.findViewById(R.id.tv_description),
                (AppCompatImageView) view.findViewById(R.id.iv_post_new), (TextViewEx) view.findViewById(R.id.tv_post_new_quote));
    }
}
