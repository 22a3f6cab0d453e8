/*
 * Wraps the item_quote_preview_ads_community_header_first layout and holds only its LinearLayout
 * root; no child view is bound. inflate passes the new tree to bind, which casts it without any
 * lookup.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;

/**
 * Views of item_quote_preview_ads_community_header_first.
 */
public final class ItemQuotePreviewAdsCommunityHeaderFirstBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemQuotePreviewAdsCommunityHeaderFirstBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemQuotePreviewAdsCommunityHeaderFirstBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. addView attaches the root afterward and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_quote_preview_ads_community_header_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemQuotePreviewAdsCommunityHeaderFirstBinding bind(View rootView) {
        // Throws ClassCastException if the view is not a LinearLayout; nothing else is checked.
        return new ItemQuotePreviewAdsCommunityHeaderFirstBinding((LinearLayout) rootView);
    }
}
