/*
 * Binds campaign_item.xml: its LinearLayout root plus fourteen child views, held in final fields.
 * Both inflate overloads end in bind. bind looks up each id in turn and throws on the first one
 * that is missing, so a binding built by bind never holds a null view. Callers then work through
 * the fields instead of calling findViewById again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

/**
 * View binding of campaign_item.xml: its root and the views with ids that the code uses.
 */
public final class CampaignItemBinding implements ViewBinding, RootProvider {
    public final LinearLayout rootView;
    public final RelativeLayout rltBtnStatus;
    public final TextView tvBtnStatus;
    public final TextView tvTitle;
    public final TextView tvStatus;
    public final TextView tvTime;
    public final TextViewEx tvTitleDishesApply;
    public final TextView tvDishesApply;
    public final TextView tvConditionNotBoth;
    public final TextViewEx tvConditionPayLater;
    public final TextViewEx tvConditionConsiderate;
    /**
     * tvApplyNow and rltContainDetail are typed as plain View, so a caller needs a cast to use
     * anything beyond View methods.
     */
    public final View tvApplyNow;
    public final View rltContainDetail;
    public final TextViewEx tvBuyAdsPromotion;
    public final LinearLayout llCard;

    /**
     * Stores the views exactly as given; only bind checks that none of them is null.
     */
    public CampaignItemBinding(LinearLayout rootView, RelativeLayout rltBtnStatus, TextView tvBtnStatus, TextView tvTitle, TextView tvStatus, TextView tvTime, TextViewEx tvTitleDishesApply, TextView tvDishesApply, TextView tvConditionNotBoth, TextViewEx tvConditionPayLater, TextViewEx tvConditionConsiderate, View tvApplyNow, View rltContainDetail, TextViewEx tvBuyAdsPromotion, LinearLayout llCard) {
        this.rootView = rootView;
        this.rltBtnStatus = rltBtnStatus;
        this.tvBtnStatus = tvBtnStatus;
        this.tvTitle = tvTitle;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvTitleDishesApply = tvTitleDishesApply;
        this.tvDishesApply = tvDishesApply;
        this.tvConditionNotBoth = tvConditionNotBoth;
        this.tvConditionPayLater = tvConditionPayLater;
        this.tvConditionConsiderate = tvConditionConsiderate;
        this.tvApplyNow = tvApplyNow;
        this.rltContainDetail = rltContainDetail;
        this.tvBuyAdsPromotion = tvBuyAdsPromotion;
        this.llCard = llCard;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the root's layout params from the XML are not applied
     * until some container adds the view.
     */
    public static CampaignItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CampaignItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is never attached during inflation; a non-null parent only supplies layout
        // params. When attachToParent is true, the view is added right after, and that path needs
        // a non-null parent.
        View view = inflater.inflate(R.layout.campaign_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws when a view the binding holds is missing from the layout. */
    public static CampaignItemBinding bind(View view) {
        // findViewById searches the view itself and all its descendants. Each check throws a
        // NullPointerException naming the id as written, for example "Missing required view with
        // ID: tvTime", and no later id is checked after a failure.
        RelativeLayout rltBtnStatus = view.findViewById(R.id.rltBtnStatus);
        if (rltBtnStatus == null) {
            throw new NullPointerException("Missing required view with ID: rltBtnStatus");
        }
        TextView tvBtnStatus = view.findViewById(R.id.tvBtnStatus);
        if (tvBtnStatus == null) {
            throw new NullPointerException("Missing required view with ID: tvBtnStatus");
        }
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: tvTitle");
        }
        TextView tvStatus = view.findViewById(R.id.tvStatus);
        if (tvStatus == null) {
            throw new NullPointerException("Missing required view with ID: tvStatus");
        }
        TextView tvTime = view.findViewById(R.id.tvTime);
        if (tvTime == null) {
            throw new NullPointerException("Missing required view with ID: tvTime");
        }
        // The generic findViewById casts on assignment, so if a view with this id is not a
        // TextViewEx, bind throws ClassCastException here instead of the missing-view error.
        TextViewEx tvTitleDishesApply = view.findViewById(R.id.tvTitleDishesApply);
        if (tvTitleDishesApply == null) {
            throw new NullPointerException("Missing required view with ID: tvTitleDishesApply");
        }
        TextView tvDishesApply = view.findViewById(R.id.tvDishesApply);
        if (tvDishesApply == null) {
            throw new NullPointerException("Missing required view with ID: tvDishesApply");
        }
        TextView tvConditionNotBoth = view.findViewById(R.id.tvConditionNotBoth);
        if (tvConditionNotBoth == null) {
            throw new NullPointerException("Missing required view with ID: tvConditionNotBoth");
        }
        TextViewEx tvConditionPayLater = view.findViewById(R.id.tvConditionPayLater);
        if (tvConditionPayLater == null) {
            throw new NullPointerException("Missing required view with ID: tvConditionPayLater");
        }
        TextViewEx tvConditionConsiderate = view.findViewById(R.id.tvConditionConsiderate);
        if (tvConditionConsiderate == null) {
            throw new NullPointerException("Missing required view with ID: tvConditionConsiderate");
        }
        View tvApplyNow = view.findViewById(R.id.tvApplyNow);
        if (tvApplyNow == null) {
            throw new NullPointerException("Missing required view with ID: tvApplyNow");
        }
        View rltContainDetail = view.findViewById(R.id.rltContainDetail);
        if (rltContainDetail == null) {
            throw new NullPointerException("Missing required view with ID: rltContainDetail");
        }
        TextViewEx tvBuyAdsPromotion = view.findViewById(R.id.tvBuyAdsPromotion);
        if (tvBuyAdsPromotion == null) {
            throw new NullPointerException("Missing required view with ID: tvBuyAdsPromotion");
        }
        LinearLayout llCard = view.findViewById(R.id.llCard);
        if (llCard == null) {
            throw new NullPointerException("Missing required view with ID: llCard");
        }
        // The root is cast to LinearLayout rather than looked up; a layout with any other root
        // type fails here, after every child check has passed.
        return new CampaignItemBinding((LinearLayout) view, rltBtnStatus, tvBtnStatus, tvTitle, tvStatus, tvTime, tvTitleDishesApply, tvDishesApply, tvConditionNotBoth, tvConditionPayLater, tvConditionConsiderate, tvApplyNow, rltContainDetail, tvBuyAdsPromotion, llCard);
    }
}
