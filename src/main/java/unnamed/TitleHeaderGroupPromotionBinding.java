/*
 * View binding for the promotion-group title header layout. inflate creates the view and passes it
 * to bind, which requires a TextViewEx with ID tv_title and wraps the RelativeLayout root together
 * with it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

public final class TitleHeaderGroupPromotionBinding implements RootProvider {
    public final RelativeLayout rootView;
    public final TextViewEx tvTitle;

    public TitleHeaderGroupPromotionBinding(RelativeLayout relativeLayout, TextViewEx textViewEx) {
        this.rootView = relativeLayout;
        this.tvTitle = textViewEx;
    }

    public static TitleHeaderGroupPromotionBinding bind(View view) {
        TextViewEx textViewEx = view.findViewById(R.id.tv_title);
        if (textViewEx != null) {
            // The root is cast, so a root that is not a RelativeLayout throws ClassCastException.
            return new TitleHeaderGroupPromotionBinding((RelativeLayout) view, textViewEx);
        }
        // Reached only when tv_title is absent; the message carries that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_title)));
    }

    public static TitleHeaderGroupPromotionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflated detached. It is added to viewGroup only when attachToParent is true, which then needs
        // a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_title_header_group_promotion, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
