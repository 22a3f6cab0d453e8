/*
 * Binds code_promotion_item.xml: a LinearLayout root and its status button container and status
 * label. Both inflate overloads go through bind. bind checks both ids in turn and throws on the
 * first missing one, so a binding it returns holds no null view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;

/**
 * View binding of code_promotion_item.xml: its root and the views with ids that the code uses.
 */
public final class CodePromotionItemBinding implements ViewBinding, RootProvider {
    public final LinearLayout rootView;
    /**
     * Typed as plain View here, while CampaignItemBinding types the same id as a RelativeLayout,
     * so layout-specific calls need a cast.
     */
    public final View rltBtnStatus;
    public final TextView tvBtnStatus;

    public CodePromotionItemBinding(LinearLayout rootView, View rltBtnStatus, TextView tvBtnStatus) {
        this.rootView = rootView;
        this.rltBtnStatus = rltBtnStatus;
        this.tvBtnStatus = tvBtnStatus;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CodePromotionItemBinding inflate(LayoutInflater inflater) {
        // A null parent with no attach means the root's XML layout params are ignored until the
        // view is added somewhere.
        return inflate(inflater, null, false);
    }

    public static CodePromotionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never attached during inflation; a given parent only supplies layout params. The view is
        // added after, and attachToParent true needs a non-null parent.
        View view = inflater.inflate(R.layout.code_promotion_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws when a view the binding holds is missing from the layout. */
    public static CodePromotionItemBinding bind(View view) {
        // If rltBtnStatus is missing, the error names it and tvBtnStatus is never looked up; the
        // message spells the id literally.
        View rltBtnStatus = view.findViewById(R.id.rltBtnStatus);
        if (rltBtnStatus == null) {
            throw new NullPointerException("Missing required view with ID: rltBtnStatus");
        }
        TextView tvBtnStatus = view.findViewById(R.id.tvBtnStatus);
        if (tvBtnStatus == null) {
            throw new NullPointerException("Missing required view with ID: tvBtnStatus");
        }
        // The root must be a LinearLayout, or this cast throws.
        return new CodePromotionItemBinding((LinearLayout) view, rltBtnStatus, tvBtnStatus);
    }
}
