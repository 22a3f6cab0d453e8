/*
 * View binding for item_ads_header, whose root is itself a TextViewEx, so binding is a null check
 * and a cast with no child lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;
import androidx.viewbinding.ViewBinding;

public final class ItemAdsHeaderBinding implements ViewBinding {
    public final TextViewEx rootView;

    public ItemAdsHeaderBinding(TextViewEx textViewEx) {
        this.rootView = textViewEx;
    }

    public static ItemAdsHeaderBinding bind(View view) {
        // A null view throws NullPointerException with message rootView; a root of another type
        // throws ClassCastException.
        Objects.requireNonNull(view, "rootView");
        return new ItemAdsHeaderBinding((TextViewEx) view);
    }

    @Override
    public TextViewEx getRoot() {
        return this.rootView;
    }

    /**
     * Inflates detached so the parent's layout params apply. It is added to viewGroup only when attachToParent
     * is true.
     */
    public static ItemAdsHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent true, a null viewGroup throws on addView; bind then runs on the
        // attached view.
        View inflate = layoutInflater.inflate(R.layout.item_ads_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
