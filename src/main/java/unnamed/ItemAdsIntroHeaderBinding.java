/*
 * Binds the item_ads_intro_header layout: inflate creates the view tree and hands its root to
 * bind, which finds the five text views by id and stores them with the root in final fields. bind
 * also works on a view inflated elsewhere as long as it holds every id; the first missing one
 * stops construction with an exception.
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
 * Views of item_ads_intro_header.
 */
public final class ItemAdsIntroHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextViewEx tvType;
    public final TextViewEx tvDescription;
    public final TextViewEx tvIntro;
    public final TextViewEx tvBeTheFirst;
    public final TextViewEx btnPreview;

    public ItemAdsIntroHeaderBinding(LinearLayout rootView, TextViewEx tvType, TextViewEx tvDescription, TextViewEx tvIntro, TextViewEx tvBeTheFirst, TextViewEx btnPreview) {
        this.rootView = rootView;
        this.tvType = tvType;
        this.tvDescription = tvDescription;
        this.tvIntro = tvIntro;
        this.tvBeTheFirst = tvBeTheFirst;
        this.btnPreview = btnPreview;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAdsIntroHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand below instead of by the inflater, so parent supplies
        // layout params even when the row is not attached; with attachToParent true, parent must
        // not be null.
        View root = inflater.inflate(R.layout.item_ads_intro_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the ids in field order, so when several are missing the exception names the first:
     * tv_type before tv_description, and so on through btn_preview.
     */
    public static ItemAdsIntroHeaderBinding bind(View rootView) {
        TextViewEx tvType = (TextViewEx) rootView.findViewById(R.id.tv_type);
        if (tvType == null) {
            // The message carries the full resource name from getResourceName, in the form
            // package:id/tv_type, which points straight at the absent id.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_type));
        }
        TextViewEx tvDescription = (TextViewEx) rootView.findViewById(R.id.tv_description);
        if (tvDescription == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_description));
        }
        TextViewEx tvIntro = (TextViewEx) rootView.findViewById(R.id.tv_intro);
        if (tvIntro == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_intro));
        }
        TextViewEx tvBeTheFirst = (TextViewEx) rootView.findViewById(R.id.tv_be_the_first);
        if (tvBeTheFirst == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_be_the_first));
        }
        TextViewEx btnPreview = (TextViewEx) rootView.findViewById(R.id.btn_preview);
        if (btnPreview == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_preview));
        }
        // The root cast assumes the layout's top element is a LinearLayout; any other root throws
        // ClassCastException here.
        return new ItemAdsIntroHeaderBinding((LinearLayout) rootView, tvType, tvDescription, tvIntro, tvBeTheFirst, btnPreview);
    }
}
