/*
 * Binds the title header group layout by holding its RelativeLayout root and the title text view,
 * which is looked up once by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

public final class TitleHeaderGroupBinding implements RootProvider {
    public final RelativeLayout root;
    public final TextViewEx titleView;

    public TitleHeaderGroupBinding(RelativeLayout rootView, TextViewEx titleView) {
        this.root = rootView;
        this.titleView = titleView;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }

    public static TitleHeaderGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching lets the root take layout params from
        // parent. It is then added by hand when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_title_header_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout that contains a tv_title child.
     */
    public static TitleHeaderGroupBinding bind(View rootView) {
        TextViewEx textViewEx = (TextViewEx) rootView.findViewById(R.id.tv_title);
        if (textViewEx != null) {
            return new TitleHeaderGroupBinding((RelativeLayout) rootView, textViewEx);
        }
        // A missing title view throws, and the message names the resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_title)));
    }
}
