/*
 * Inflates or wraps the layout of the ads help dialog and checks that its description text and its
 * confirm button are present. If either is missing, it fails at once with the resource name of the
 * missing id. inflate always goes through bind, so the same checks cover both paths.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

/**
 * Views of dialog_buy_more_ads_help.
 */
public final class DialogBuyMoreAdsHelpBinding implements ViewBinding, RootProvider {
    public final LinearLayout rootView;
    public final TextViewEx tvDescription;
    public final TextViewEx btnUnderstand;

    public DialogBuyMoreAdsHelpBinding(LinearLayout rootView, TextViewEx tvDescription, TextViewEx btnUnderstand) {
        this.rootView = rootView;
        this.tvDescription = tvDescription;
        this.btnUnderstand = btnUnderstand;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogBuyMoreAdsHelpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the returned view as the layout root. It is added to parent
        // only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_buy_more_ads_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind accepts a view that is already inflated. The root must be a LinearLayout, or the cast
     * throws ClassCastException.
     */
    public static DialogBuyMoreAdsHelpBinding bind(View rootView) {
        TextViewEx tvDescription = (TextViewEx) rootView.findViewById(R.id.tv_description);
        if (tvDescription == null) {
            // getResourceName turns the numeric id into its package:type/name form, so the message
            // names the view and not a number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_description));
        }
        TextViewEx btnUnderstand = (TextViewEx) rootView.findViewById(R.id.btn_understand);
        if (btnUnderstand == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_understand));
        }
        return new DialogBuyMoreAdsHelpBinding((LinearLayout) rootView, tvDescription, btnUnderstand);
    }
}
