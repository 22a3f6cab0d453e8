/*
 * View binding for a quote-order group row whose layout root is the title text view itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

public final class QuoteOrderGroupBinding implements RootProvider {
    
    public final TextViewEx root;
    
    public QuoteOrderGroupBinding(TextViewEx root, TextViewEx tvTitle) {
        this.root = root;
    }
    
    @Override
    public TextViewEx getRoot() {
        return root;
    }
    
    public static QuoteOrderGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so parent only supplies layout params; addView then attaches
        // the view only when asked.
        View root = inflater.inflate(R.layout.item_quote_order_group, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
    
    public static QuoteOrderGroupBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // The root is cast to TextViewEx, which throws ClassCastException for any other root type.
        // The same view serves as both root and title.
        TextViewEx tvTitle = (TextViewEx) rootView;
        return new QuoteOrderGroupBinding(tvTitle, tvTitle);
    }
}
