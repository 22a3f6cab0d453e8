/*
 * Gives typed access to the item_single_promotion layout: a LinearLayout root and nineteen views
 * with ids. Both inflate overloads end in bind, which looks up every view, throws a
 * NullPointerException on the first id that is missing, and then builds the binding through the
 * constructor, which stores the references unchecked. The fields are final, so a binding keeps
 * pointing at the tree it was built from; deciding which views are shown or filled is left to
 * callers.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

/**
 * View binding of item_single_promotion.xml: its root and the views with ids that the code uses.
 */
public final class ItemSinglePromotionBinding implements ViewBinding, RootProvider {
    /**
     * The root returned by getRoot; bind obtains it only by casting the view it is given.
     */
    public final LinearLayout rootView;
    /**
     * Field types mix TextView and TextViewEx, and AppCompatImageView and plain View. bind assigns
     * each lookup to the same type, so any class change in the layout has to be mirrored here.
     */
    public final TextView tvTime;
    public final TextViewEx tvBuyAdsPromotion;
    /**
     * rltBtnStatus is a RelativeLayout and tvBtnStatus a separate TextView; bind checks each one
     * independently under its own id.
     */
    public final RelativeLayout rltBtnStatus;
    public final TextView tvBtnStatus;
    public final TextViewEx tvDelete;
    public final AppCompatImageView ivHelp;
    public final View viewDetail;
    public final TextViewEx tvCommissionFree;
    public final TextViewEx tvTitleCondition;
    public final TextViewEx tvConditionPayLater;
    public final TextViewEx tvConditionConsiderate;
    public final AppCompatImageView ivGiftBox;
    public final TextViewEx tvContentModeList;
    /**
     * llCard, like every other reference, is found under its own id rather than derived from the
     * root.
     */
    public final LinearLayout llCard;
    public final TextViewEx tvNote;
    public final AppCompatImageView ivStorePurchase;
    public final TextViewEx tvStatus;
    public final TextView tvContentModeCard;
    public final TextView tvCode;

    /**
     * The parameter order must match the order in which bind passes its locals. Several parameters
     * share a type, such as tvTime, tvBtnStatus, tvContentModeCard and tvCode, which are all
     * TextView, so swapping two of them would still compile but bind the wrong view.
     */
    public ItemSinglePromotionBinding(LinearLayout rootView, TextView tvTime, TextViewEx tvBuyAdsPromotion, RelativeLayout rltBtnStatus, TextView tvBtnStatus, TextViewEx tvDelete, AppCompatImageView ivHelp, View viewDetail, TextViewEx tvCommissionFree, TextViewEx tvTitleCondition, TextViewEx tvConditionPayLater, TextViewEx tvConditionConsiderate, AppCompatImageView ivGiftBox, TextViewEx tvContentModeList, LinearLayout llCard, TextViewEx tvNote, AppCompatImageView ivStorePurchase, TextViewEx tvStatus, TextView tvContentModeCard, TextView tvCode) {
        this.rootView = rootView;
        this.tvTime = tvTime;
        this.tvBuyAdsPromotion = tvBuyAdsPromotion;
        this.rltBtnStatus = rltBtnStatus;
        this.tvBtnStatus = tvBtnStatus;
        this.tvDelete = tvDelete;
        this.ivHelp = ivHelp;
        this.viewDetail = viewDetail;
        this.tvCommissionFree = tvCommissionFree;
        this.tvTitleCondition = tvTitleCondition;
        this.tvConditionPayLater = tvConditionPayLater;
        this.tvConditionConsiderate = tvConditionConsiderate;
        this.ivGiftBox = ivGiftBox;
        this.tvContentModeList = tvContentModeList;
        this.llCard = llCard;
        this.tvNote = tvNote;
        this.ivStorePurchase = ivStorePurchase;
        this.tvStatus = tvStatus;
        this.tvContentModeCard = tvContentModeCard;
        this.tvCode = tvCode;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemSinglePromotionBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the root is not attached and its layout_ attributes
        // are not applied at inflation.
        return inflate(inflater, null, false);
    }

    public static ItemSinglePromotionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here; addView attaches the root
        // afterward and needs a non-null parent.
        View view = inflater.inflate(R.layout.item_single_promotion, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws when a view the binding holds is missing from the layout. */
    public static ItemSinglePromotionBinding bind(View view) {
        // Lookups run in field order, so when several ids are missing only the first in that order
        // is reported. A view of the wrong class under an id fails the implicit cast with
        // ClassCastException before its null check.
        TextView tvTime = view.findViewById(R.id.tvTime);
        if (tvTime == null) {
            // The messages use the literal id name, not a name resolved through Resources.
            throw new NullPointerException("Missing required view with ID: tvTime");
        }
        TextViewEx tvBuyAdsPromotion = view.findViewById(R.id.tvBuyAdsPromotion);
        if (tvBuyAdsPromotion == null) {
            throw new NullPointerException("Missing required view with ID: tvBuyAdsPromotion");
        }
        RelativeLayout rltBtnStatus = view.findViewById(R.id.rltBtnStatus);
        if (rltBtnStatus == null) {
            throw new NullPointerException("Missing required view with ID: rltBtnStatus");
        }
        TextView tvBtnStatus = view.findViewById(R.id.tvBtnStatus);
        if (tvBtnStatus == null) {
            throw new NullPointerException("Missing required view with ID: tvBtnStatus");
        }
        TextViewEx tvDelete = view.findViewById(R.id.tvDelete);
        if (tvDelete == null) {
            throw new NullPointerException("Missing required view with ID: tvDelete");
        }
        AppCompatImageView ivHelp = view.findViewById(R.id.ivHelp);
        if (ivHelp == null) {
            throw new NullPointerException("Missing required view with ID: ivHelp");
        }
        // viewDetail is a plain View, so any view class under that id is accepted.
        View viewDetail = view.findViewById(R.id.viewDetail);
        if (viewDetail == null) {
            throw new NullPointerException("Missing required view with ID: viewDetail");
        }
        TextViewEx tvCommissionFree = view.findViewById(R.id.tvCommissionFree);
        if (tvCommissionFree == null) {
            throw new NullPointerException("Missing required view with ID: tvCommissionFree");
        }
        TextViewEx tvTitleCondition = view.findViewById(R.id.tvTitleCondition);
        if (tvTitleCondition == null) {
            throw new NullPointerException("Missing required view with ID: tvTitleCondition");
        }
        TextViewEx tvConditionPayLater = view.findViewById(R.id.tvConditionPayLater);
        if (tvConditionPayLater == null) {
            throw new NullPointerException("Missing required view with ID: tvConditionPayLater");
        }
        TextViewEx tvConditionConsiderate = view.findViewById(R.id.tvConditionConsiderate);
        if (tvConditionConsiderate == null) {
            throw new NullPointerException("Missing required view with ID: tvConditionConsiderate");
        }
        AppCompatImageView ivGiftBox = view.findViewById(R.id.ivGiftBox);
        if (ivGiftBox == null) {
            throw new NullPointerException("Missing required view with ID: ivGiftBox");
        }
        TextViewEx tvContentModeList = view.findViewById(R.id.tvContentModeList);
        if (tvContentModeList == null) {
            throw new NullPointerException("Missing required view with ID: tvContentModeList");
        }
        LinearLayout llCard = view.findViewById(R.id.llCard);
        if (llCard == null) {
            throw new NullPointerException("Missing required view with ID: llCard");
        }
        TextViewEx tvNote = view.findViewById(R.id.tvNote);
        if (tvNote == null) {
            throw new NullPointerException("Missing required view with ID: tvNote");
        }
        AppCompatImageView ivStorePurchase = view.findViewById(R.id.ivStorePurchase);
        if (ivStorePurchase == null) {
            throw new NullPointerException("Missing required view with ID: ivStorePurchase");
        }
        TextViewEx tvStatus = view.findViewById(R.id.tvStatus);
        if (tvStatus == null) {
            throw new NullPointerException("Missing required view with ID: tvStatus");
        }
        TextView tvContentModeCard = view.findViewById(R.id.tvContentModeCard);
        if (tvContentModeCard == null) {
            throw new NullPointerException("Missing required view with ID: tvContentModeCard");
        }
        // tvCode is the last lookup, so getting past this check means all nineteen views were
        // found.
        TextView tvCode = view.findViewById(R.id.tvCode);
        if (tvCode == null) {
            throw new NullPointerException("Missing required view with ID: tvCode");
        }
        // The root cast happens only here, so a root that is not a LinearLayout is reported after
        // every child check has passed.
        return new ItemSinglePromotionBinding((LinearLayout) view, tvTime, tvBuyAdsPromotion, rltBtnStatus, tvBtnStatus, tvDelete, ivHelp, viewDetail, tvCommissionFree, tvTitleCondition, tvConditionPayLater, tvConditionConsiderate, ivGiftBox, tvContentModeList, llCard, tvNote, ivStorePurchase, tvStatus, tvContentModeCard, tvCode);
    }
}
