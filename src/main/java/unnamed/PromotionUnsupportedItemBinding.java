/*
 * View binding for the unsupported-promotion item layout. inflate creates the view detached, adds
 * it to the parent if asked, and passes it to bind. bind looks up two required TextViewEx children
 * and wraps the LinearLayout root. If a child is missing, bind throws a NullPointerException
 * naming the resource of the ID it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

public final class PromotionUnsupportedItemBinding implements RootProvider {
    public final LinearLayout rootView;
    public final TextViewEx tvUnsupported;

    public PromotionUnsupportedItemBinding(LinearLayout linearLayout, TextViewEx orderForMaxValueText, TextViewEx unsupportedText) {
        this.rootView = linearLayout;
        this.tvUnsupported = unsupportedText;
    }

    public static PromotionUnsupportedItemBinding bind(View view) {
        // i holds the ID currently being looked up, so the exception names the first missing one.
        // For example, with tv_order_for_max_value present and tv_unsupported absent, i is
        // tv_unsupported when it throws.
        int i = R.id.tv_order_for_max_value;
        TextViewEx orderForMaxValueText = view.findViewById(R.id.tv_order_for_max_value);
        if (orderForMaxValueText != null) {
            i = R.id.tv_unsupported;
            TextViewEx unsupportedText = view.findViewById(R.id.tv_unsupported);
            if (unsupportedText != null) {
                // The root is cast to LinearLayout, so any other root type throws
                // ClassCastException.
                return new PromotionUnsupportedItemBinding((LinearLayout) view, orderForMaxValueText, unsupportedText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static PromotionUnsupportedItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflated detached. When attachToParent is true it is added by hand, which needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_promotion_detail_unsupported, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
