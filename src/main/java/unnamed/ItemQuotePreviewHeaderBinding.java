/*
 * Binds the item_quote_preview_ads_community_header_first layout. Its root must be a
 * RelativeLayout containing tv_title, and only the root is stored.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

public final class ItemQuotePreviewHeaderBinding implements RootProvider {
    public final RelativeLayout root;

    public ItemQuotePreviewHeaderBinding(RelativeLayout root, TextViewEx titleTextView) {
        this.root = root;
    }

    public static ItemQuotePreviewHeaderBinding bind(View view) {
        int id = R.id.tv_title;
        TextViewEx titleTextView = (TextViewEx) view.findViewById(id);
        
        // The title view is required even though the binding keeps no reference to it. If it is
        // absent, binding throws with its resource name.
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                view.getResources().getResourceName(id));
        }
        
        return new ItemQuotePreviewHeaderBinding((RelativeLayout) view, titleTextView);
    }

    public static ItemQuotePreviewHeaderBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // Inflates without attaching so the returned view is the layout root. It is added to the
        // container afterwards only when attachToRoot is true.
        View view = inflater.inflate(R.layout.item_quote_preview_ads_community_header_first, container, false);
        
        if (attachToRoot) {
            container.addView(view);
        }
        
        return bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
