/*
 * Drives the form for creating a promotion campaign. On view creation it sets a start date of
 * today and an end date six days later, and it wires taps to date pickers, a hint popup, the group
 * editor and the create button. The create button turns both dates into Unix seconds and sends
 * them, with the entered value, to the presenter's updateBudget. The presenter, built in
 * createPresenter, can call the view methods here to toggle the loading view and error labels,
 * rebuild the selected-group chips, or open the success dialog. The six date fields are shared by
 * the pickers, their callbacks and the create handler, and the static helpers expose them to
 * lambdas and CampaignOptionListener.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.flexbox.FlexboxLayout;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.promotion.PromotionCampaignModel;
import lozi.loship_merchant.screens.merchant_ads.activity.MerchantAdsActivity;
import lozi.loship_merchant.screens.promotions.activity.ListPromotionActivity;
import lozi.loship_merchant.widget.ActionBarMerchant;
import lozi.loship_merchant.widget.PriceEditText;
import lozi.loship_merchant.widget.TextViewEx;
import lozi.loship_merchant.widget.category.CategoryItemView;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CreatePromotionCampaignFragment extends BaseMvpFragment<AdsView2> implements CreatePromotionCampaignView {
   public static final CreatePromotionCampaignFragment.Companion Companion = new CreatePromotionCampaignFragment.Companion((DefaultConstructorMarker)null);
   /**
    * Picked start date as Calendar fields; the month is zero-based as in Calendar.MONTH and
    * DatePicker, so 0 is January.
    */
   public int startYear;
   public int startMonth;
   public int startDay;
   /**
    * Picked end date in the same layout; onStartDateSet resets it to start plus six days, and the
    * end picker can then move it later.
    */
   public int endYear;
   public int endMonth;
   public int endDay;

   public static final int getEndDay(CreatePromotionCampaignFragment $this) {
      return $this.endDay;
   }

   public static final int getEndMonth(CreatePromotionCampaignFragment $this) {
      return $this.endMonth;
   }

   public static final int getEndYear(CreatePromotionCampaignFragment $this) {
      return $this.endYear;
   }

   /**
    * Gives lambdas and CampaignOptionListener the presenter field, which they cast to AdsView2
    * before use.
    */
   public static final BasePresenter2 getPresenter(CreatePromotionCampaignFragment $this) {
      return $this.presenter;
   }

   public static final int getStartDay(CreatePromotionCampaignFragment $this) {
      return $this.startDay;
   }

   public static final int getStartMonth(CreatePromotionCampaignFragment $this) {
      return $this.startMonth;
   }

   public static final int getStartYear(CreatePromotionCampaignFragment $this) {
      return $this.startYear;
   }

   public static final void onEditGroupClick(CreatePromotionCampaignFragment $this) {
      $this.openAdsListScreen();
   }

   public static final void onEndDateClick(CreatePromotionCampaignFragment $this) {
      $this.showEndDatePicker();
   }

   public static final void onMaxValueClick(CreatePromotionCampaignFragment $this) {
      $this.showMaxValuePopup();
   }

   public static final void onStartDateClick(CreatePromotionCampaignFragment $this) {
      $this.showStartDatePicker();
   }

   /**
    * Run by onAdsSelected 100 ms after it opens the review-order screen; the second argument is
    * passed as true.
    */
   public static final void selectAdsPromotion(final AdvertisementModel ads) {
      AdsNavigator.openAdsPromotionSelect(ads, true);
   }

   /**
    * Branches on the host activity. Under ListPromotionActivity it opens the review-order screen,
    * then posts the promotion select screen for the ad. Under MerchantAdsActivity it has the
    * presenter show the ad and pops back to the select screen's tag. Under any other host it does
    * nothing.
    */
   @Override
   public void onAdsSelected(final AdvertisementModel ads) {
      if (this.getActivity() instanceof ListPromotionActivity) {
         AdsNavigator.openMerchantAdsReviewOrder(null);
         Handler handler = new Handler(Looper.getMainLooper());
         // Posting to the main looper runs the second navigation in a later main-thread message,
         // at least 100 ms after the first call returns.
         handler.postDelayed(() -> selectAdsPromotion(ads), 100L);
      }

      if (this.getActivity() instanceof MerchantAdsActivity) {
         this.presenter.showAdvertisement(ads);
         AdsNavigator.popToTag(AdsPromotionSelectFragment.class.getSimpleName());
      }
   }

   @Override
   public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
      // Inflated with a null parent, so the root's layout_ attributes are not resolved against
      // container.
      return inflater.inflate(R.layout.fragment_create_promotion_campaign, null);
   }

   @Override
   public void onViewCreated(final View view, final Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // initDates must run first because both pickers and the create handler read the fields it
      // sets; initListeners runs last because every lookup goes through getView, which is set by
      // now.
      this.initDates();
      this.initDateTexts();
      this.initListeners();
   }

   /**
    * Maps the error code through PromotionErrorMapper to a message resource and shows it in a
    * ConfirmDialog with one back button; nothing is shown when the fragment has no activity.
    */
   @Override
   public void showErrorPopup(int msgId) {
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         FragmentManager fm = activity.getSupportFragmentManager();
         if (fm != null) {
            ConfirmDialog dialog = ConfirmDialog.Companion.newInstance();
            dialog.setTitle(this.getString(R.string.fragment_create_promotion_campaign_popup_error_title));
            dialog.setMessage(this.getString(PromotionErrorMapper.getCampaignErrorRes(msgId)));
            // ErrorPopupDismissAction does nothing beyond returning Unit.
            dialog.setNegativeButton(this.getString(R.string.general_action_back), ErrorPopupDismissAction.INSTANCE);
            dialog.show(fm, "showErrorMessage");
         }
      }

   }

   @Override
   public void showSelectedGroups(final List<String> lstSelectedGroupName) {
      this.hideInvalidGroups();
      View root = this.getView();
      View emptyView = root == null ? null : root.findViewById(R.id.tc_category_empty);
      ViewUtils.setVisible(emptyView, lstSelectedGroupName.isEmpty(), 0, 2, null);
      root = this.getView();
      View editView = root == null ? null : root.findViewById(R.id.tvEditGroupDish);
      ViewUtils.setVisible(editView, !lstSelectedGroupName.isEmpty(), 0, 2, null);
      root = this.getView();
      ((FlexboxLayout)(root == null ? null : root.findViewById(R.id.flexSelectedGroups))).removeAllViewsInLayout();
      Iterator<String> iterator = lstSelectedGroupName.iterator();

      while (iterator.hasNext()) {
         String groupName = iterator.next();
         Context context = this.getContext();
         CategoryItemView itemView = context == null ? null : new CategoryItemView(context);
         if (itemView != null) {
            itemView.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Tapping a chip's remove control passes that group name to the presenter's
            // selectGroupDish, which unselects it.
            itemView.bindRemovable(ViewCompat.generateViewId(), groupName, true, (String it) -> {
               AdsView2 currentPresenter = (AdsView2)CreatePromotionCampaignFragment.getPresenter(this);
               if (currentPresenter != null) {
                  currentPresenter.selectGroupDish(it);
               }

               return Unit.INSTANCE;
            });
         }

         root = this.getView();
         ((FlexboxLayout)(root == null ? null : root.findViewById(R.id.flexSelectedGroups))).addView(itemView);
      }

   }

   @Override
   public void showCampaignOptions(final PromotionCampaignModel promotion, int position) {
      // The listener keeps the campaign, this fragment and the position, so the chosen option can
      // navigate from this form.
      PromotionSuccessDialogFragment dialog = new PromotionSuccessDialogFragment(new CampaignOptionListener(promotion, this, position));
      FragmentManager manager = this.getChildFragmentManager();
      // The dialog lives in this fragment's child manager, tagged with its class's simple name.
      dialog.show(manager, PromotionSuccessDialogFragment.class.getSimpleName());
   }

   @Override
   public void showInvalidGroups() {
      // Like the other show and hide helpers, this looks up its view afresh on each call and
      // passes null to ViewUtils when the fragment has no view.
      View root = this.getView();
      View tvInvalidGroups = root == null ? null : root.findViewById(R.id.tvInvalidGroups);
      ViewUtils.show(tvInvalidGroups);
   }

   @Override
   public void hideInvalidGroups() {
      View root = this.getView();
      View tvInvalidGroups = root == null ? null : root.findViewById(R.id.tvInvalidGroups);
      ViewUtils.hide(tvInvalidGroups);
   }

   @Override
   public void showInvalidTime() {
      View root = this.getView();
      View tvInvalidTime = root == null ? null : root.findViewById(R.id.tvInvalidTime);
      ViewUtils.show(tvInvalidTime);
   }

   @Override
   public void hideInvalidTime() {
      View root = this.getView();
      View tvInvalidTime = root == null ? null : root.findViewById(R.id.tvInvalidTime);
      ViewUtils.hide(tvInvalidTime);
   }

   @Override
   public void showLoading() {
      View root = this.getView();
      View loadingView = root == null ? null : root.findViewById(R.id.rll_loading);
      ViewUtils.show(loadingView);
   }

   @Override
   public void hideLoading() {
      View root = this.getView();
      View loadingView = root == null ? null : root.findViewById(R.id.rll_loading);
      ViewUtils.hide(loadingView);
   }

   @Override
   public void showPriceRequiredError() {
      View root = this.getView();
      ((TextViewEx)(root == null ? null : root.findViewById(R.id.tvInvalidPrice))).setText(this.getString(R.string.fragment_create_promotion_campaign_validate_value));
      root = this.getView();
      View tvInvalidPrice = root == null ? null : root.findViewById(R.id.tvInvalidPrice);
      ViewUtils.show(tvInvalidPrice);
   }

   @Override
   public void showPriceInvalidError() {
      View root = this.getView();
      ((TextViewEx)(root == null ? null : root.findViewById(R.id.tvInvalidPrice))).setText(this.getString(R.string.fragment_create_promotion_campaign_validate_value_invalid));
      root = this.getView();
      View tvInvalidPrice = root == null ? null : root.findViewById(R.id.tvInvalidPrice);
      ViewUtils.show(tvInvalidPrice);
   }

   @Override
   public void hidePriceError() {
      View root = this.getView();
      View tvInvalidPrice = root == null ? null : root.findViewById(R.id.tvInvalidPrice);
      ViewUtils.hide(tvInvalidPrice);
   }

   @Override
   public void showPromotionValue(double value) {
      View root = this.getView();
      TextView titleView = (TextViewEx)(root == null ? null : root.findViewById(R.id.tvTitleSelectCampaign));
      String format = this.getString(R.string.fragment_create_promotion_campaign_select_value_title_with_value);
      // The formatted value fills the single argument slot of the title's format string;
      // Arrays.copyOf only builds the one-element varargs array.
      String text = String.format(format, Arrays.copyOf(new Object[]{CurrencyFormatter.format(value)}, 1));
      titleView.setText(text);
   }

   /**
    * Stores the picked end date and refreshes its label; the month from DatePicker is zero-based
    * and goes to DateUtils.formatDateFromFields unchanged.
    */
   public static final void onEndDateSet(CreatePromotionCampaignFragment fragment, DatePicker picker, int year, int month, int day) {
      fragment.endYear = year;
      fragment.endMonth = month;
      fragment.endDay = day;
      String date = DateUtils.formatDateFromFields(day, month, year);
      fragment.setEndDateText(date);
   }

   /**
    * Stores the picked start date and refreshes its label, then overwrites any earlier end date
    * with start plus six days.
    */
   public static final void onStartDateSet(CreatePromotionCampaignFragment fragment, DatePicker picker, int year, int month, int day) {
      fragment.startYear = year;
      fragment.startMonth = month;
      fragment.startDay = day;
      String date = DateUtils.formatDateFromFields(day, month, year);
      fragment.setStartDateText(date);
      // The end date follows the new start date, six days later.
      Calendar calendar = Calendar.getInstance();
      calendar.set(fragment.startYear, fragment.startMonth, fragment.startDay);
      // add rolls the month and year over. For example, day 28 of a
      // 31-day month gives day 3 of the next month.
      calendar.add(Calendar.DAY_OF_MONTH, 6);
      // The end fields are read back from the calendar after add, so a rollover such as December
      // 30 to January 5 updates the month and the year as well as the day.
      fragment.endYear = calendar.get(Calendar.YEAR);
      fragment.endMonth = calendar.get(Calendar.MONTH);
      fragment.endDay = calendar.get(Calendar.DAY_OF_MONTH);
      String endDate = DateUtils.formatDateFromFields(fragment.endDay, fragment.endMonth, fragment.endYear);
      fragment.setEndDateText(endDate);
   }

   @Override
   public AdsView2 createPresenter() {
      // The presenter is bound to this fragment as its view.
      return new AdsPromotionPresenter2(this);
   }

   /**
    * Sets start to today's date and end to six days later; only the date fields are kept from the
    * calendar.
    */
   public final void initDates() {
      Calendar calendar = Calendar.getInstance();
      this.startYear = calendar.get(Calendar.YEAR);
      this.startMonth = calendar.get(Calendar.MONTH);
      this.startDay = calendar.get(Calendar.DAY_OF_MONTH);
      calendar.add(Calendar.DAY_OF_MONTH, 6);
      this.endYear = calendar.get(Calendar.YEAR);
      this.endMonth = calendar.get(Calendar.MONTH);
      this.endDay = calendar.get(Calendar.DAY_OF_MONTH);
   }

   public final void initListeners() {
      View root = this.getView();
      ((ActionBarMerchant)(root == null ? null : root.findViewById(R.id.actionBar))).setBackListener(() -> {
         // The back arrow pops the parent fragment manager's back stack.
         FragmentNavigator3.popBackStack(getParentFragmentManager());
         return Unit.INSTANCE;
      });
      root = this.getView();
      ViewUtils.onClick(root == null ? null : root.findViewById(R.id.btnMaxValueHint), () -> {
         CreatePromotionCampaignFragment.onMaxValueClick(this);
         return Unit.INSTANCE;
      });
      root = this.getView();
      // Both the empty-category placeholder and the edit link open the group editor.
      ViewUtils.onClick(root == null ? null : root.findViewById(R.id.tc_category_empty), () -> {
         CreatePromotionCampaignFragment.onEditGroupClick(this);
         return Unit.INSTANCE;
      });
      root = this.getView();
      ViewUtils.onClick(root == null ? null : root.findViewById(R.id.tvEditGroupDish), () -> {
         CreatePromotionCampaignFragment.onEditGroupClick(this);
         return Unit.INSTANCE;
      });
      root = this.getView();
      ViewUtils.onClick(root == null ? null : root.findViewById(R.id.llStartDate), () -> {
         CreatePromotionCampaignFragment.onStartDateClick(this);
         return Unit.INSTANCE;
      });
      root = this.getView();
      ViewUtils.onClick(root == null ? null : root.findViewById(R.id.llEndDate), () -> {
         CreatePromotionCampaignFragment.onEndDateClick(this);
         return Unit.INSTANCE;
      });
      root = this.getView();
      // Formats each stored date as text, converts it to Unix seconds with
      // DateUtils.toUnixSeconds, reads the entered value as a Double and passes all three to
      // updateBudget.
      ViewUtils.onClick(root == null ? null : root.findViewById(R.id.btnCreateCampaign), () -> {
         Integer startTime = DateUtils.toUnixSeconds(DateUtils.formatDateFromFields(CreatePromotionCampaignFragment.getStartDay(this), CreatePromotionCampaignFragment.getStartMonth(this), CreatePromotionCampaignFragment.getStartYear(this)));
         Integer endTime = DateUtils.toUnixSeconds(DateUtils.formatDateFromFields(CreatePromotionCampaignFragment.getEndDay(this), CreatePromotionCampaignFragment.getEndMonth(this), CreatePromotionCampaignFragment.getEndYear(this)));
         View view = this.getView();
         Double promotionCampaignValue = ((PriceEditText)(view == null ? null : view.findViewById(R.id.edtCampaignValue))).getValueDouble();
         AdsView2 currentPresenter = (AdsView2)CreatePromotionCampaignFragment.getPresenter(this);
         // Unboxing here throws NullPointerException if toUnixSeconds returned null.
         int startValue = startTime;
         int endValue = endTime;
         currentPresenter.updateBudget(startValue, endValue, promotionCampaignValue);
         return Unit.INSTANCE;
      });
   }

   /**
    * Replaces fragment_container with the group editor; getFragmentManager is null while the
    * fragment is detached, in which case nothing happens.
    */
   public final void openAdsListScreen() {
      FragmentManager it = this.getFragmentManager();
      if (it != null) {
         FragmentNavigator3.replaceFragment(it, CreatePromotionGroupsFragment.Companion.newInstance(), R.id.fragment_container);
      }

   }

   /**
    * The labels come from DateUtils' today and today-plus-six-days strings, not from formatting
    * the fields that initDates set.
    */
   public final void initDateTexts() {
      View root = this.getView();
      ((TextViewEx)(root == null ? null : root.findViewById(R.id.tvStartDate))).setText(DateUtils.getTodayString());
      root = this.getView();
      ((TextViewEx)(root != null ? root.findViewById(R.id.tvEndDate) : null)).setText(DateUtils.getDatePlus6Days());
   }

   public final void setEndDateText(String date) {
      View root = this.getView();
      ((TextViewEx)(root == null ? null : root.findViewById(R.id.tvEndDate))).setText(date);
   }

   public final void setStartDateText(String date) {
      View root = this.getView();
      ((TextViewEx)(root == null ? null : root.findViewById(R.id.tvStartDate))).setText(date);
   }

   public final void showStartDatePicker() {
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         DatePickerDialog startDateDialog = new DatePickerDialog(activity, R.style.DialogTheme,
                 (picker, year, month, day) -> CreatePromotionCampaignFragment.onStartDateSet(this, picker, year, month, day),
                 this.startYear, this.startMonth, this.startDay);
         // The minimum is the current time, so the picker offers no day before today.
         startDateDialog.getDatePicker().setMinDate(System.currentTimeMillis());
         startDateDialog.show();
      }

   }

   public final void showEndDatePicker() {
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         DatePickerDialog endDateDialog = new DatePickerDialog(activity, R.style.DialogTheme,
                 (picker, year, month, day) -> CreatePromotionCampaignFragment.onEndDateSet(this, picker, year, month, day),
                 this.endYear, this.endMonth, this.endDay);
         // The minimum is built from the stored end date, so this picker offers no day before the
         // current end date.
         endDateDialog.getDatePicker().setMinDate(DateUtils.toMillis(this.endDay, this.endMonth, this.endYear));
         endDateDialog.show();
      }

   }

   /**
    * Shows a hint popup about the maximum value with a close button whose action,
    * MaxValueCloseAction, does nothing beyond returning Unit.
    */
   public final void showMaxValuePopup() {
      FragmentManager it = this.getFragmentManager();
      if (it != null) {
         ConfirmDialog dialog = ConfirmDialog.Companion.newInstance();
         dialog.setTitle(this.getString(R.string.fragment_create_promotion_campaign_popup_maximum_value_title));
         dialog.setMessage(this.getString(R.string.fragment_create_promotion_campaign_popup_maximum_value_content));
         dialog.setNegativeButton(this.getString(R.string.actionbar_back_close), MaxValueCloseAction.INSTANCE);
         dialog.show(it, "showPopupHintCampaign");
      }

   }

   public static final class Companion {
      /**
       * Stores the eatery id under EATERY_ID in the fragment arguments, which Android keeps across
       * fragment recreation.
       */
      public final CreatePromotionCampaignFragment newInstance(int eateryId) {
         Bundle bundle = new Bundle();
         bundle.putInt("EATERY_ID", eateryId);
         CreatePromotionCampaignFragment fragment = new CreatePromotionCampaignFragment();
         fragment.setArguments(bundle);
         return fragment;
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
