/*
 * Looks up fragment_ads_intro's action bar, list and content text once and keeps them as typed
 * fields. inflate creates the layout and hands it to bind, which checks every required view. A
 * missing view fails with a NullPointerException naming its id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionBarMerchant;
import lozi.loship_merchant.widget.TextViewEx;

/**
 * Views of fragment_ads_intro.
 */
public final class FragmentAdsIntroBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ActionBarMerchant header;
    public final RecyclerView list;
    public final TextViewEx content;

    public FragmentAdsIntroBinding(LinearLayout rootView, ActionBarMerchant header, RecyclerView list, TextViewEx content) {
        this.rootView = rootView;
        this.header = header;
        this.list = list;
        this.content = content;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent lends layout parameters even when attachToParent is false; when it is true, parent
     * must not be null, since the root is added to it.
     */
    public static FragmentAdsIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand, so bind gets the layout's own root
        // rather than the parent the inflater would return on attaching.
        View root = inflater.inflate(R.layout.fragment_ads_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAdsIntroBinding bind(View rootView) {
        ActionBarMerchant header = (ActionBarMerchant) rootView.findViewById(R.id.header);
        if (header == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.header));
        }
        // The list field is bound to the recycler_view id.
        RecyclerView list = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
        }
        TextViewEx content = (TextViewEx) rootView.findViewById(R.id.content);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.content));
        }
        // The root is cast to LinearLayout, so bind only accepts a view whose root is of that
        // type.
        return new FragmentAdsIntroBinding((LinearLayout) rootView, header, list, content);
    }
}
