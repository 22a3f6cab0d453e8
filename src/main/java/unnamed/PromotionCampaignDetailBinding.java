/*
 * View binding for the promotion campaign detail item. inflate builds the item layout and passes
 * it to bind. bind looks up fifteen child views in a fixed order and throws as soon as one is
 * missing, naming its resource. A successful bind returns a holder that keeps the root and the
 * looked-up views as public fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

public final class PromotionCampaignDetailBinding implements RootProvider {
    
    /**
     * Root of item_center_promotion_campaign_detail; bind casts the inflated root to LinearLayout.
     */
    public final LinearLayout root;
    
    /**
     * Container around tvBtnStatus. Both come from the first two lookups in bind.
     */
    public final RelativeLayout rltBtnStatus;
    
    public final TextViewEx tvBtnStatus;
    
    public final TextViewEx tvBuyAdsPromotion;
    
    public final TextViewEx tvConditionConsiderate;
    
    public final TextViewEx tvConditionPayLater;
    
    public final TextViewEx tvDelete;
    
    public final TextViewEx tvDishesApply;
    
    public final TextViewEx tvStatus;
    
    public final TextViewEx tvTime;
    
    public final TextViewEx tvTitleDishesApply;
    
    public final TextViewEx tvUseCondition;
    
    public final TextViewEx tvValue;
    
    /**
     * Arguments arrive in the same order that bind looks the views up, title views included.
     */
    public PromotionCampaignDetailBinding(LinearLayout root, RelativeLayout rltBtnStatus,
                                           TextViewEx tvBtnStatus, TextViewEx tvBuyAdsPromotion,
                                           TextViewEx tvConditionConsiderate,
                                           TextViewEx tvConditionPayLater, TextViewEx tvDelete,
                                           TextViewEx tvDishesApply, TextViewEx tvStatus,
                                           TextViewEx tvTime, TextViewEx tvTitleCondition,
                                           TextViewEx tvTitleDishesApply, TextViewEx tvTitleTime,
                                           TextViewEx tvTitleUseCondition,
                                           TextViewEx tvUseCondition, TextViewEx tvValue) {
        this.root = root;
        this.rltBtnStatus = rltBtnStatus;
        this.tvBtnStatus = tvBtnStatus;
        this.tvBuyAdsPromotion = tvBuyAdsPromotion;
        this.tvConditionConsiderate = tvConditionConsiderate;
        this.tvConditionPayLater = tvConditionPayLater;
        this.tvDelete = tvDelete;
        this.tvDishesApply = tvDishesApply;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvTitleDishesApply = tvTitleDishesApply;
        this.tvUseCondition = tvUseCondition;
        this.tvValue = tvValue;
    }
    
    @Override
    public LinearLayout getRoot() {
        return root;
    }
    
    /**
     * Inflates with attachToParent false so that parent only supplies layout params, then adds the
     * view itself when asked. parent must be non-null when attachToParent is true, since addView
     * is called on it.
     */
    public static PromotionCampaignDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_center_promotion_campaign_detail, parent, false);
        if (attachToParent) parent.addView(root);
        // bind receives the inflated layout root, not parent, so the binding's root is the new
        // item view in both cases.
        return bind(root);
    }
    
    /**
     * Each step records the id, then looks it up. Any null breaks out of the labeled block with id
     * still naming the missing view.
     */
    public static PromotionCampaignDetailBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.rlt_btn_status;
            RelativeLayout rltBtnStatus = rootView.findViewById(id);
            if (rltBtnStatus == null) break missingId;
            
            id = R.id.tv_btn_status;
            TextViewEx tvBtnStatus = rootView.findViewById(id);
            if (tvBtnStatus == null) break missingId;
            
            id = R.id.tv_buy_ads_promotion;
            TextViewEx tvBuyAdsPromotion = rootView.findViewById(id);
            if (tvBuyAdsPromotion == null) break missingId;
            
            id = R.id.tv_condition_considerate;
            TextViewEx tvConditionConsiderate = rootView.findViewById(id);
            if (tvConditionConsiderate == null) break missingId;
            
            id = R.id.tv_condition_pay_later;
            TextViewEx tvConditionPayLater = rootView.findViewById(id);
            if (tvConditionPayLater == null) break missingId;
            
            id = R.id.tv_delete;
            TextViewEx tvDelete = rootView.findViewById(id);
            if (tvDelete == null) break missingId;
            
            id = R.id.tv_dishes_apply;
            TextViewEx tvDishesApply = rootView.findViewById(id);
            if (tvDishesApply == null) break missingId;
            
            id = R.id.tv_status;
            TextViewEx tvStatus = rootView.findViewById(id);
            if (tvStatus == null) break missingId;
            
            id = R.id.tv_time;
            TextViewEx tvTime = rootView.findViewById(id);
            if (tvTime == null) break missingId;
            
            // Title views are required too: a layout that lacks tv_title_condition fails bind just
            // like one that lacks a value view.
            id = R.id.tv_title_condition;
            TextViewEx tvTitleCondition = rootView.findViewById(id);
            if (tvTitleCondition == null) break missingId;
            
            id = R.id.tv_title_dishes_apply;
            TextViewEx tvTitleDishesApply = rootView.findViewById(id);
            if (tvTitleDishesApply == null) break missingId;
            
            id = R.id.tv_title_time;
            TextViewEx tvTitleTime = rootView.findViewById(id);
            if (tvTitleTime == null) break missingId;
            
            id = R.id.tv_title_use_condition;
            TextViewEx tvTitleUseCondition = rootView.findViewById(id);
            if (tvTitleUseCondition == null) break missingId;
            
            id = R.id.tv_use_condition;
            TextViewEx tvUseCondition = rootView.findViewById(id);
            if (tvUseCondition == null) break missingId;
            
            id = R.id.tv_value;
            TextViewEx tvValue = rootView.findViewById(id);
            if (tvValue == null) break missingId;
            
            // Reached only when all fifteen lookups succeed. The root is cast to LinearLayout, so
            // a different root type throws ClassCastException.
            return new PromotionCampaignDetailBinding((LinearLayout) rootView, rltBtnStatus,
                    tvBtnStatus, tvBuyAdsPromotion, tvConditionConsiderate, tvConditionPayLater,
                    tvDelete, tvDishesApply, tvStatus, tvTime, tvTitleCondition, tvTitleDishesApply,
                    tvTitleTime, tvTitleUseCondition, tvUseCondition, tvValue);
        }
        // getResourceName returns the full package:type/entry name of the missing id, and it is
        // reported as a NullPointerException. For example, when tv_value is absent, the message
        // ends with id/tv_value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
