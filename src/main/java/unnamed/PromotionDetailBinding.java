/*
 * Binds the views of a promotion detail row to typed fields, including a header image, condition
 * layouts, a progress bar and many labels. inflate creates the layout and passes it to bind. bind
 * finds each required child by id in a fixed sequence and stops at the first one that is absent,
 * throwing with that view's resource name. Only when all lookups succeed does it call the
 * constructor, which stores the found views into the public final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;
import lozi.loship_merchant.widget.losupply.PromotionProgressBarView;
import androidx.viewbinding.ViewBinding;

/**
 * Use this class with this method <code>PromotionDetailBinding.bind()</code>
 */
public final class PromotionDetailBinding implements ViewBinding {

  /**
   * Each field is non-null when the binding comes from bind, because bind rejects any layout
   * missing one of its views. The public constructor itself checks nothing.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * headerImage is found by id img_header and is the first view that bind checks.
   */
  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final LinearLayout conditionFirstCodeLayout;

  @NonNull
  public final LinearLayout conditionFirstOrderLayout;

  @NonNull
  public final LinearLayout minimumOrderLayout;

  @NonNull
  public final LinearLayout minimumUserLayout;

  @NonNull
  public final LinearLayout promoteMaxValueLayout;

  @NonNull
  public final LinearLayout userActiveTimesLayout;

  /**
   * promotionProgressBar is a custom PromotionProgressBarView, found by id progress_bar_promotion.
   */
  @NonNull
  public final PromotionProgressBarView promotionProgressBar;

  @NonNull
  public final TextViewEx activeToText;

  @NonNull
  public final TextViewEx conditionFirstOrderText;

  @NonNull
  public final TextViewEx conditionMinimumOrderText;

  @NonNull
  public final TextViewEx conditionMinimumUserText;

  /**
   * descriptionText is a plain TextView, unlike the TextViewEx labels, and bind looks it up with
   * that same type.
   */
  @NonNull
  public final TextView descriptionText;

  /**
   * orderConditionFirstCodeText holds the view with id tv_order_condition_first_code, not the one
   * with id tv_condition_first_code.
   */
  @NonNull
  public final TextViewEx orderConditionFirstCodeText;

  @NonNull
  public final TextViewEx promoteMaxValueText;

  @NonNull
  public final TextViewEx titleText;

  @NonNull
  public final TextViewEx usagePercentageText;

  /**
   * activeTimesText comes from tv_user_active_times, and userActiveTimesLayout comes from
   * lnl_user_active_times.
   */
  @NonNull
  public final TextViewEx activeTimesText;

  /**
   * The parameters follow bind's lookup order, and most share the type TextViewEx or LinearLayout.
   * Swapping two same-typed arguments still compiles but wires a field to the wrong view.
   */
  public PromotionDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView headerImage,
      @NonNull LinearLayout conditionContainer, @NonNull LinearLayout conditionFirstCodeLayout,
      @NonNull LinearLayout conditionFirstOrderLayout, @NonNull LinearLayout minimumOrderLayout,
      @NonNull LinearLayout minimumUserLayout, @NonNull LinearLayout promoteMaxValueLayout,
      @NonNull LinearLayout userActiveTimesLayout,
      @NonNull PromotionProgressBarView promotionProgressBar, @NonNull TextViewEx activeToText,
      @NonNull TextViewEx conditionFirstCodeText, @NonNull TextViewEx conditionFirstOrderText,
      @NonNull TextViewEx conditionMinimumOrderText, @NonNull TextViewEx conditionMinimumUserText,
      @NonNull TextView descriptionText, @NonNull TextViewEx orderConditionFirstCodeText,
      @NonNull TextViewEx orderConditionFirstOrderText, @NonNull TextViewEx orderForActiveTimeText,
      @NonNull TextViewEx orderForMaxValueText, @NonNull TextViewEx orderMinimumOrderText,
      @NonNull TextViewEx orderMinimumUserText, @NonNull TextViewEx promoteMaxValueText,
      @NonNull TextViewEx titleActiveToText, @NonNull TextViewEx titleConditionText,
      @NonNull TextViewEx titleText, @NonNull TextViewEx usagePercentageText,
      @NonNull TextViewEx activeTimesText, @NonNull View viewDivider, @NonNull View viewDivider0,
      @NonNull View viewDivider1) {
    // Fields are assigned by name from the matching parameters, and the root passed in becomes
    // getRoot's result.
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.conditionFirstCodeLayout = conditionFirstCodeLayout;
    this.conditionFirstOrderLayout = conditionFirstOrderLayout;
    this.minimumOrderLayout = minimumOrderLayout;
    this.minimumUserLayout = minimumUserLayout;
    this.promoteMaxValueLayout = promoteMaxValueLayout;
    this.userActiveTimesLayout = userActiveTimesLayout;
    this.promotionProgressBar = promotionProgressBar;
    this.activeToText = activeToText;
    this.conditionFirstOrderText = conditionFirstOrderText;
    this.conditionMinimumOrderText = conditionMinimumOrderText;
    this.conditionMinimumUserText = conditionMinimumUserText;
    this.descriptionText = descriptionText;
    this.orderConditionFirstCodeText = orderConditionFirstCodeText;
    this.promoteMaxValueText = promoteMaxValueText;
    this.titleText = titleText;
    this.usagePercentageText = usagePercentageText;
    this.activeTimesText = activeTimesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * inflate always loads item_promotion_detail, so it only ever builds bindings for that one
   * layout.
   */
  @NonNull
  public static PromotionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps root as the inflated
    // layout. parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_promotion_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind also accepts a root inflated elsewhere, as long as it is a LinearLayout containing every
   * required id.
   */
  @NonNull
  public static PromotionDetailBinding bind(@NonNull View rootView) {
    // id holds the resource id of the lookup in progress. It is read after the block only when a
    // lookup failed.
    int id;
    // Each break jumps past the constructor call to the error path below, so the block returns
    // only when every lookup succeeded.
    missingId: {
      // Lookups run one at a time in this order. The first missing view ends the search, so the
      // error names only that view even when several are absent.
      id = R.id.img_header;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      // The condition container is looked up and checked like every other view, so a layout
      // without lnl_condition_container fails to bind.
      id = R.id.lnl_condition_container;
      LinearLayout conditionContainer = rootView.findViewById(id);
      if (conditionContainer == null) {
        break missingId;
      }

      id = R.id.lnl_condition_first_code;
      LinearLayout conditionFirstCodeLayout = rootView.findViewById(id);
      if (conditionFirstCodeLayout == null) {
        break missingId;
      }

      id = R.id.lnl_condition_first_order;
      LinearLayout conditionFirstOrderLayout = rootView.findViewById(id);
      if (conditionFirstOrderLayout == null) {
        break missingId;
      }

      id = R.id.lnl_minimum_order;
      LinearLayout minimumOrderLayout = rootView.findViewById(id);
      if (minimumOrderLayout == null) {
        break missingId;
      }

      id = R.id.lnl_minimum_user;
      LinearLayout minimumUserLayout = rootView.findViewById(id);
      if (minimumUserLayout == null) {
        break missingId;
      }

      id = R.id.lnl_promote_max_value;
      LinearLayout promoteMaxValueLayout = rootView.findViewById(id);
      if (promoteMaxValueLayout == null) {
        break missingId;
      }

      id = R.id.lnl_user_active_times;
      LinearLayout userActiveTimesLayout = rootView.findViewById(id);
      if (userActiveTimesLayout == null) {
        break missingId;
      }

      // The found view is cast to PromotionProgressBarView on assignment, so a view with this id
      // of another type throws ClassCastException rather than breaking out.
      id = R.id.progress_bar_promotion;
      PromotionProgressBarView promotionProgressBar = rootView.findViewById(id);
      if (promotionProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_active_to;
      TextViewEx activeToText = rootView.findViewById(id);
      if (activeToText == null) {
        break missingId;
      }

      id = R.id.tv_condition_first_code;
      TextViewEx conditionFirstCodeText = rootView.findViewById(id);
      if (conditionFirstCodeText == null) {
        break missingId;
      }

      id = R.id.tv_condition_first_order;
      TextViewEx conditionFirstOrderText = rootView.findViewById(id);
      if (conditionFirstOrderText == null) {
        break missingId;
      }

      id = R.id.tv_condition_minimum_order;
      TextViewEx conditionMinimumOrderText = rootView.findViewById(id);
      if (conditionMinimumOrderText == null) {
        break missingId;
      }

      id = R.id.tv_condition_minimum_user;
      TextViewEx conditionMinimumUserText = rootView.findViewById(id);
      if (conditionMinimumUserText == null) {
        break missingId;
      }

      id = R.id.tv_description_promotion;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      // The tv_order_* labels are each required, and a layout lacking any one of them throws just
      // like one lacking a field's view.
      id = R.id.tv_order_condition_first_code;
      TextViewEx orderConditionFirstCodeText = rootView.findViewById(id);
      if (orderConditionFirstCodeText == null) {
        break missingId;
      }

      id = R.id.tv_order_condition_first_order;
      TextViewEx orderConditionFirstOrderText = rootView.findViewById(id);
      if (orderConditionFirstOrderText == null) {
        break missingId;
      }

      id = R.id.tv_order_for_active_time;
      TextViewEx orderForActiveTimeText = rootView.findViewById(id);
      if (orderForActiveTimeText == null) {
        break missingId;
      }

      id = R.id.tv_order_for_max_value;
      TextViewEx orderForMaxValueText = rootView.findViewById(id);
      if (orderForMaxValueText == null) {
        break missingId;
      }

      id = R.id.tv_order_for_minimum_order;
      TextViewEx orderMinimumOrderText = rootView.findViewById(id);
      if (orderMinimumOrderText == null) {
        break missingId;
      }

      id = R.id.tv_order_minimum_user;
      TextViewEx orderMinimumUserText = rootView.findViewById(id);
      if (orderMinimumUserText == null) {
        break missingId;
      }

      id = R.id.tv_promote_max_value;
      TextViewEx promoteMaxValueText = rootView.findViewById(id);
      if (promoteMaxValueText == null) {
        break missingId;
      }

      id = R.id.tv_title_active_to;
      TextViewEx titleActiveToText = rootView.findViewById(id);
      if (titleActiveToText == null) {
        break missingId;
      }

      id = R.id.tv_title_condition;
      TextViewEx titleConditionText = rootView.findViewById(id);
      if (titleConditionText == null) {
        break missingId;
      }

      id = R.id.tv_title_promotion;
      TextViewEx titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_usage_percentage;
      TextViewEx usagePercentageText = rootView.findViewById(id);
      if (usagePercentageText == null) {
        break missingId;
      }

      id = R.id.tv_user_active_times;
      TextViewEx activeTimesText = rootView.findViewById(id);
      if (activeTimesText == null) {
        break missingId;
      }

      // The three divider views, with ids view_divider, view_divider_2 and view_divider_4, must
      // also be present. viewDivider0 and viewDivider1 take the last two.
      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      View viewDivider0 = rootView.findViewById(id);
      if (viewDivider0 == null) {
        break missingId;
      }

      id = R.id.view_divider_4;
      View viewDivider1 = rootView.findViewById(id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. rootView is cast to
      // LinearLayout, so a root of any other type throws ClassCastException.
      return new PromotionDetailBinding((LinearLayout) rootView, headerImage, conditionContainer,
          conditionFirstCodeLayout, conditionFirstOrderLayout, minimumOrderLayout,
          minimumUserLayout, promoteMaxValueLayout, userActiveTimesLayout, promotionProgressBar,
          activeToText, conditionFirstCodeText, conditionFirstOrderText, conditionMinimumOrderText,
          conditionMinimumUserText, descriptionText, orderConditionFirstCodeText,
          orderConditionFirstOrderText, orderForActiveTimeText, orderForMaxValueText,
          orderMinimumOrderText, orderMinimumUserText, promoteMaxValueText, titleActiveToText,
          titleConditionText, titleText, usagePercentageText, activeTimesText, viewDivider,
          viewDivider0, viewDivider1);
    }
    // getResourceName maps the int id left by the failed lookup to its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so callers catching a different exception
    // type will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
