/*
 * Binds the item_header_quote_history layout: a LinearLayout root with two option texts,
 * newest_option and oldest_option. Both inflate overloads and bind reach the private constructor,
 * which casts the root and finds the two options by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import lozi.loship_merchant.widget.TextViewEx;

import lozi.loship_merchant.R;

/**
 * Binds item_header_quote_history: the views the code looks up in it.
 */
public final class ItemHeaderQuoteHistoryBinding implements RootViewBinding {
    public final LinearLayout rootView;
    public final TextViewEx newestOption;
    public final TextViewEx oldestOption;

    private ItemHeaderQuoteHistoryBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        // The lookups are unchecked, so an absent id leaves its option field null instead of
        // failing at bind time.
        this.newestOption = rootView.findViewById(R.id.newest_option);
        this.oldestOption = rootView.findViewById(R.id.oldest_option);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemHeaderQuoteHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_header_quote_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemHeaderQuoteHistoryBinding(root);
    }

    public static ItemHeaderQuoteHistoryBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    public static ItemHeaderQuoteHistoryBinding bind(View rootView) {
        return new ItemHeaderQuoteHistoryBinding(rootView);
    }
}
