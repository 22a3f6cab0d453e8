/*
 * Wraps the item_quote_detail_info layout, looking up five child views by id in a private
 * constructor that both inflate overloads and bind go through. No lookup here is verified, so a
 * field is null whenever its id is absent from the inflated tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import lozi.loship_merchant.widget.AttachmentView;
import lozi.loship_merchant.widget.ButtonEx;
import lozi.loship_merchant.widget.TextViewEx;

import lozi.loship_merchant.R;

/**
 * Binds item_quote_detail_info: the views the code looks up in it.
 */
public final class ItemQuoteDetailInfoBinding implements RootViewBinding {
    public final LinearLayout rootView;
    public final TextViewEx contentView;
    public final AttachmentView avImage;
    public final RelativeLayout rllBuyAds;
    public final CheckBox adsCheckBox;
    public final ButtonEx previewButton;

    /**
     * Casts the root to LinearLayout, which throws for any other root class. Each findViewById
     * result is stored even when it is null.
     */
    private ItemQuoteDetailInfoBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        this.contentView = rootView.findViewById(R.id.content_view);
        this.avImage = rootView.findViewById(R.id.av_image);
        this.rllBuyAds = rootView.findViewById(R.id.rll_buy_ads);
        this.adsCheckBox = rootView.findViewById(R.id.ads_check_box);
        this.previewButton = rootView.findViewById(R.id.preview_button);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemQuoteDetailInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params; the following addView attaches the
        // root and fails if attachToParent is true with a null parent.
        View root = inflater.inflate(R.layout.item_quote_detail_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemQuoteDetailInfoBinding(root);
    }

    /**
     * Passes a null parent, so the layout root's layout_ attributes are not applied at inflation
     * and the view is left unattached.
     */
    public static ItemQuoteDetailInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemQuoteDetailInfoBinding bind(View rootView) {
        return new ItemQuoteDetailInfoBinding(rootView);
    }
}
