/*
 * Holds typed references to the views of the merchant fragment layout, so callers can reach them
 * without their own lookups. Control runs inflate, then bind, then the constructor: inflate builds
 * the view tree and can attach it to a parent, and bind finds each required child, or fails. The
 * requireView helper does every lookup and turns a missing id into an exception that names the
 * resource. Once built, the binding only hands out its final fields and the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lozi.loship_merchant.R;

/**
 * All fields are final and set once by the constructor, so a binding always reflects the one view
 * tree it was bound from.
 */
public final class MerchantLayoutBinding implements RootProvider, androidx.viewbinding.ViewBinding {
    /**
     * This is also the tree's root, the view getRoot returns.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RelativeLayout btnConfigPrint;
    public final RelativeLayout btnCreatePromotion;
    public final RelativeLayout btnMenuTool;
    public final RelativeLayout btnReviewDetail;
    public final RelativeLayout btnShareReferral;
    public final ConstraintLayout cardBankingViewCreate;
    public final ConstraintLayout cardBankingViewInfo;
    public final ConstraintLayout clUpSection;
    public final FrameLayout flLoading;
    public final ImageView ivGotoLoship;
    public final LinearLayout lnlConsiderate;
    public final LinearLayout lnlLikedLayout;
    public final LinearLayout lnlListAds;
    public final LinearLayout lnlManageCodePro;
    public final LinearLayout lnlRatingInfo;
    public final LinearLayout lnlRegister;
    public final TextView tvUpAction;
    public final TextView tvUpTurnCount;
    public final ConstraintLayout viewLockMerchant;
    public final ConstraintLayout viewPayLater;
    public final View viewProgress;
    /**
     * These three hold bindings for the included sections, each built by its own class's bind from
     * that section's root view.
     */
    public final QuoteItemBinding quoteSection;
    public final NewMerchantRegisterBinding iclNewMerchantRegister;
    public final WarningContractsMerchantBinding iclWarningContractsMerchant;

    /**
     * Stores its arguments with no checks; bind is the path that ensures every argument is a view
     * found in the tree.
     */
    public MerchantLayoutBinding(SwipeRefreshLayout swipeRefreshLayout, RelativeLayout btnConfigPrint, RelativeLayout btnCreatePromotion, RelativeLayout btnMenuTool, RelativeLayout btnReviewDetail, RelativeLayout btnShareReferral, ConstraintLayout cardBankingViewCreate, ConstraintLayout cardBankingViewInfo, ConstraintLayout clUpSection, FrameLayout flLoading, ImageView ivGotoLoship, LinearLayout lnlConsiderate, LinearLayout lnlLikedLayout, LinearLayout lnlListAds, LinearLayout lnlManageCodePro, LinearLayout lnlRatingInfo, LinearLayout lnlRegister, TextView tvUpAction, TextView tvUpTurnCount, ConstraintLayout viewLockMerchant, ConstraintLayout viewPayLater, View viewProgress, QuoteItemBinding quoteSection, NewMerchantRegisterBinding iclNewMerchantRegister, WarningContractsMerchantBinding iclWarningContractsMerchant) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.btnConfigPrint = btnConfigPrint;
        this.btnCreatePromotion = btnCreatePromotion;
        this.btnMenuTool = btnMenuTool;
        this.btnReviewDetail = btnReviewDetail;
        this.btnShareReferral = btnShareReferral;
        this.cardBankingViewCreate = cardBankingViewCreate;
        this.cardBankingViewInfo = cardBankingViewInfo;
        this.clUpSection = clUpSection;
        this.flLoading = flLoading;
        this.ivGotoLoship = ivGotoLoship;
        this.lnlConsiderate = lnlConsiderate;
        this.lnlLikedLayout = lnlLikedLayout;
        this.lnlListAds = lnlListAds;
        this.lnlManageCodePro = lnlManageCodePro;
        this.lnlRatingInfo = lnlRatingInfo;
        this.lnlRegister = lnlRegister;
        this.tvUpAction = tvUpAction;
        this.tvUpTurnCount = tvUpTurnCount;
        this.viewLockMerchant = viewLockMerchant;
        this.viewPayLater = viewPayLater;
        this.viewProgress = viewProgress;
        this.quoteSection = quoteSection;
        this.iclNewMerchantRegister = iclNewMerchantRegister;
        this.iclWarningContractsMerchant = iclWarningContractsMerchant;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return swipeRefreshLayout;
    }

    public static MerchantLayoutBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToRoot
    ) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root rather
        // than the parent, which bind then needs.
        View root = inflater.inflate(R.layout.fragment_merchant_layout, parent, false);
        // When attachToRoot is true, parent must not be null, since addView is called on it
        // directly.
        if (attachToRoot) {
            parent.addView(root);
        }
        // Lookups start from root, not parent, so the parent's other children are never searched.
        return bind(root);
    }

    /**
     * Every id looked up below must exist under rootView; one missing id aborts the whole bind. The
     * three included sections are bound from their include tags' ids.
     */
    public static MerchantLayoutBinding bind(View rootView) {
        RelativeLayout btnConfigPrint = requireView(rootView, R.id.btnConfigPrint);
        RelativeLayout btnCreatePromotion = requireView(rootView, R.id.btnCreatePromotion);
        RelativeLayout btnMenuTool = requireView(rootView, R.id.btnMenuTool);
        RelativeLayout btnReviewDetail = requireView(rootView, R.id.btnReviewDetail);
        // The field name and the id differ in form here, so renaming either one won't update the
        // other.
        RelativeLayout btnShareReferral = requireView(rootView, R.id.btn_share_referral);
        ConstraintLayout cardBankingViewCreate = requireView(rootView, R.id.cardBankingViewCreate);
        ConstraintLayout cardBankingViewInfo = requireView(rootView, R.id.cardBankingViewInfo);
        ConstraintLayout clUpSection = requireView(rootView, R.id.cl_up_section);
        FrameLayout flLoading = requireView(rootView, R.id.fl_loading);
        ImageView ivGotoLoship = requireView(rootView, R.id.ivGotoLoship);
        LinearLayout lnlConsiderate = requireView(rootView, R.id.lnlConsiderate);
        LinearLayout lnlLikedLayout = requireView(rootView, R.id.lnlLikedLayout);
        LinearLayout lnlListAds = requireView(rootView, R.id.lnl_list_ads);
        LinearLayout lnlManageCodePro = requireView(rootView, R.id.lnl_manage_code_pro);
        LinearLayout lnlRatingInfo = requireView(rootView, R.id.lnlRatingInfo);
        LinearLayout lnlRegister = requireView(rootView, R.id.lnl_register);
        TextView tvUpAction = requireView(rootView, R.id.tvUpAction);
        // This field binds to the tv_turn_count id, not to an id named after the field.
        TextView tvUpTurnCount = requireView(rootView, R.id.tv_turn_count);
        ConstraintLayout viewLockMerchant = requireView(rootView, R.id.viewLockMerchant);
        ConstraintLayout viewPayLater = requireView(rootView, R.id.viewPayLater);
        View viewProgress = requireView(rootView, R.id.viewProgress);
        // requireView returns the include's root view; if that view lacks a child it needs, the
        // nested bind can fail on its own.
        QuoteItemBinding quoteSection = QuoteItemBinding.bind(requireView(rootView, R.id.quote_section));
        NewMerchantRegisterBinding iclNewMerchantRegister = NewMerchantRegisterBinding.bind(requireView(rootView, R.id.icl_new_merchant_register));
        WarningContractsMerchantBinding iclWarningContractsMerchant = WarningContractsMerchantBinding.bind(requireView(rootView, R.id.icl_warning_contracts_merchant));
        // The root is cast rather than looked up: the layout's root is the SwipeRefreshLayout.
        return new MerchantLayoutBinding((SwipeRefreshLayout) rootView, btnConfigPrint, btnCreatePromotion, btnMenuTool, btnReviewDetail, btnShareReferral, cardBankingViewCreate, cardBankingViewInfo, clUpSection, flLoading, ivGotoLoship, lnlConsiderate, lnlLikedLayout, lnlListAds, lnlManageCodePro, lnlRatingInfo, lnlRegister, tvUpAction, tvUpTurnCount, viewLockMerchant, viewPayLater, viewProgress, quoteSection, iclNewMerchantRegister, iclWarningContractsMerchant);
    }

    // Looks up a required child view; a missing one is reported by its resource name
    private static <T extends View> T requireView(View rootView, int id) {
        // The result is cast to T in bind, where it is assigned, so a view of the wrong type fails
        // there with a ClassCastException, not here.
        T view = rootView.findViewById(id);
        if (view == null) {
            // The name comes in package:type/entry form, such as a package name, then
            // id/fl_loading, which is clearer in a report than the bare int id.
            String resourceName = rootView.getResources().getResourceName(id);
            // The exception is always thrown, never logged and skipped, so no binding is returned
            // with a null field.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }
}
