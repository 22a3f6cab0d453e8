/*
 * Holds typed references to the views of the promotion detail item layout. inflate creates the
 * layout, may add it to a parent, then passes the root to bind. bind looks up each required child
 * by id and stops at the first missing one, throwing an exception that carries its resource name.
 * When all are present, it builds the binding with every one of them. The constructor stores the
 * root and fifteen of those views; the commission-free text and the use-condition title are
 * checked for presence in bind but not kept.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

/**
 * The root of this layout must be a LinearLayout. getRoot returns that same object to satisfy
 * RootProvider.
 */
public final class TipsPromotionDetailBinding implements RootProvider {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final RelativeLayout rltBtnStatus;

  @NonNull
  public final RelativeLayout rltCommissionFree;

  @NonNull
  public final TextViewEx tvBtnStatus;

  @NonNull
  public final TextViewEx tvBuyAdsPromotion;

  @NonNull
  public final TextViewEx tvCode;

  @NonNull
  public final TextViewEx tvConditionConsiderate;

  @NonNull
  public final TextViewEx tvConditionPayLater;

  @NonNull
  public final TextViewEx tvContent;

  @NonNull
  public final TextViewEx tvDelete;

  @NonNull
  public final TextViewEx tvGiftBox;

  @NonNull
  public final TextViewEx tvNote;

  @NonNull
  public final TextViewEx tvStatus;

  @NonNull
  public final TextViewEx tvTitleCondition;

  @NonNull
  public final TextViewEx tvUseCondition;

  /**
   * Receives the views in the order bind finds them. To expose another view, add a field and an
   * assignment here as well as a lookup in bind.
   */
  public TipsPromotionDetailBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageView ivHelp, @NonNull RelativeLayout rltBtnStatus,
      @NonNull RelativeLayout rltCommissionFree, @NonNull TextViewEx tvBtnStatus,
      @NonNull TextViewEx tvBuyAdsPromotion, @NonNull TextViewEx tvCode,
      @NonNull TextViewEx tvCommissionFree, @NonNull TextViewEx tvConditionConsiderate,
      @NonNull TextViewEx tvConditionPayLater, @NonNull TextViewEx tvContent,
      @NonNull TextViewEx tvDelete, @NonNull TextViewEx tvGiftBox, @NonNull TextViewEx tvNote,
      @NonNull TextViewEx tvStatus, @NonNull TextViewEx tvTitleCondition,
      @NonNull TextViewEx tvTitleUseCondition, @NonNull TextViewEx tvUseCondition) {
    this.root = root;
    this.ivHelp = ivHelp;
    this.rltBtnStatus = rltBtnStatus;
    this.rltCommissionFree = rltCommissionFree;
    this.tvBtnStatus = tvBtnStatus;
    this.tvBuyAdsPromotion = tvBuyAdsPromotion;
    this.tvCode = tvCode;
    this.tvConditionConsiderate = tvConditionConsiderate;
    this.tvConditionPayLater = tvConditionPayLater;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvGiftBox = tvGiftBox;
    this.tvNote = tvNote;
    this.tvStatus = tvStatus;
    this.tvTitleCondition = tvTitleCondition;
    this.tvUseCondition = tvUseCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TipsPromotionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root, not the parent, yet still uses the parent's
    // layout params. The manual addView below therefore leaves bind with the layout root.
    View root = inflater.inflate(R.layout.item_center_promotion_detail, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and throws a NullPointerException if parent is
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsPromotionDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any null lookup leaves this labeled block via break, with id still set to the view just
    // searched. Only the path with every view found returns from inside it. Because lookups run in
    // this fixed order, only the first absent view is reported.
    missingId: {
      id = R.id.iv_help;
      AppCompatImageView ivHelp = rootView.findViewById(id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.rlt_btn_status;
      RelativeLayout rltBtnStatus = rootView.findViewById(id);
      if (rltBtnStatus == null) {
        break missingId;
      }

      id = R.id.rlt_commission_free;
      RelativeLayout rltCommissionFree = rootView.findViewById(id);
      if (rltCommissionFree == null) {
        break missingId;
      }

      id = R.id.tv_btn_status;
      TextViewEx tvBtnStatus = rootView.findViewById(id);
      if (tvBtnStatus == null) {
        break missingId;
      }

      id = R.id.tv_buy_ads_promotion;
      TextViewEx tvBuyAdsPromotion = rootView.findViewById(id);
      if (tvBuyAdsPromotion == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextViewEx tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_commission_free;
      TextViewEx tvCommissionFree = rootView.findViewById(id);
      if (tvCommissionFree == null) {
        break missingId;
      }

      id = R.id.tv_condition_considerate;
      TextViewEx tvConditionConsiderate = rootView.findViewById(id);
      if (tvConditionConsiderate == null) {
        break missingId;
      }

      id = R.id.tv_condition_pay_later;
      TextViewEx tvConditionPayLater = rootView.findViewById(id);
      if (tvConditionPayLater == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextViewEx tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextViewEx tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_gift_box;
      TextViewEx tvGiftBox = rootView.findViewById(id);
      if (tvGiftBox == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextViewEx tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextViewEx tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title_condition;
      TextViewEx tvTitleCondition = rootView.findViewById(id);
      if (tvTitleCondition == null) {
        break missingId;
      }

      id = R.id.tv_title_use_condition;
      TextViewEx tvTitleUseCondition = rootView.findViewById(id);
      if (tvTitleUseCondition == null) {
        break missingId;
      }

      id = R.id.tv_use_condition;
      TextViewEx tvUseCondition = rootView.findViewById(id);
      if (tvUseCondition == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a different root type throws a
      // ClassCastException here.
      return new TipsPromotionDetailBinding((LinearLayout) rootView, ivHelp, rltBtnStatus,
          rltCommissionFree, tvBtnStatus, tvBuyAdsPromotion, tvCode, tvCommissionFree,
          tvConditionConsiderate, tvConditionPayLater, tvContent, tvDelete, tvGiftBox, tvNote,
          tvStatus, tvTitleCondition, tvTitleUseCondition, tvUseCondition);
    }
    // Reached only by a break. getResourceName gives the id's package:type/name form, so a missing
    // tv_note appears as a name ending in id/tv_note instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
