/*
 * Binds a quote partner row. bind requires two text views by id and throws, naming the first one
 * missing. inflate builds the layout from its resource, attaches it when asked and binds it.
 * getRoot returns the LinearLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

public final class ItemQuotePartnerBinding implements RootProvider {

    public final LinearLayout rootView;
    public final TextViewEx considerateText;

    public final TextViewEx partnerText;

    public ItemQuotePartnerBinding(LinearLayout linearLayout, TextViewEx textViewEx, TextViewEx textViewEx2) {
        this.rootView = linearLayout;
        this.considerateText = textViewEx;
        this.partnerText = textViewEx2;
    }

    public static ItemQuotePartnerBinding bind(View view) {
        // i tracks the id under lookup. If tv_considerate is found but tv_partner is not, the
        // message gives tv_partner's resource name.
        int i = R.id.tv_considerate;
        TextViewEx textViewEx = (TextViewEx) view.findViewById(R.id.tv_considerate);
        if (textViewEx != null) {
            i = R.id.tv_partner;
            TextViewEx textViewEx2 = (TextViewEx) view.findViewById(R.id.tv_partner);
            if (textViewEx2 != null) {
                // The view passed in becomes the root and must be a LinearLayout for this cast to
                // succeed.
                return new ItemQuotePartnerBinding((LinearLayout) view, textViewEx, textViewEx2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Attaches only when attachToParent is true, after inflating with the parent's layout params; viewGroup
     * must be non-null in that case.
     */
    public static ItemQuotePartnerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_quote_partner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
