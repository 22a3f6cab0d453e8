/*
 * Shared, stateless helpers that fill advertisement rows: building the add-on category option
 * list, choosing a status label and colour, and formatting titles, prices and date ranges. Callers
 * reach them through the single static instance. bindStatus picks a branch by package type,
 * payment method and collected-order status. Most of its branches fall back to bindTimeStatus,
 * which reads the signs of the start and end time differences and, while the ad is running, how
 * much time remains.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.AdsPackageType;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.ads.CollectedOrder;
import lozi.loship_merchant.models.eatery.CategoryModel;
import lozi.loship_merchant.widget.TextViewEx;
import lozi.loship_merchant.widget.ads.AdsOptionLineEditView;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;
import lozi.ship.model.defination.OrderStatus;
import kotlin.jvm.internal.Intrinsics;

public final class AdsViewHelper {
  /**
   * Day-month-year pattern shared by both date binders.
   */
  public static final String DATE_PATTERN = "dd/MM/yyyy";

  /**
   * Single shared instance, created once when the class loads; the class keeps no fields besides
   * it.
   */
  public static final AdsViewHelper instance;

  static {
    instance = new AdsViewHelper();
  }

  /**
   * Rebuilds group as a header line followed by one option row per supported category that the
   * eatery also has. If the ad lists no supported categories, the method returns before touching
   * group, so the group keeps whatever visibility and children it had.
   */
  public final void addAdditionalPackageOptions(ViewGroup group, AdvertisementModel ads, List<? extends CategoryModel> eateryCategories, ChangeListener optionLineListener) {
    Intrinsics.checkNotNullParameter(group, "<this>");
    Intrinsics.checkNotNullParameter(ads, "ads");
    Intrinsics.checkNotNullParameter(eateryCategories, "eateryCategories");
    Intrinsics.checkNotNullParameter(optionLineListener, "optionLineListener");
    List<Integer> supportedCategories = ads.getSupportedCategories();
    if (supportedCategories == null || supportedCategories.isEmpty()) {
      return;
    }
    group.setVisibility(View.VISIBLE);
    // Clearing first means a repeated call replaces the rows instead of adding a second set.
    group.removeAllViews();
    TextViewEx textView = new TextViewEx(ResourceUtils2.getContext());
    String title = ResourceUtils2.getString(R.string.item_ads_title_additional_package);
    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.item_ads_title_additional_package)");
    SpannableString titleSpan = SpanUtils.concat(SpanUtils.bold(title), ": ");
    String description = ResourceUtils2.getString(R.string.item_ads_title_additional_package_des);
    Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.item_ads_title_additional_package_des)");
    textView.setText(SpanUtils.concat(titleSpan, description));
    textView.setTextColor(ResourceUtils2.getColor(R.color.gray_9b));
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
    group.addView(textView);
    List purchasedIds = kotlin.collections.CollectionsKt.toList(ads.getIdsAdditionCategoryPurchased());
    ArrayList<CategoryModel> categories = new ArrayList<>();
    // Keeps the order of supportedCategories. For each id the first eatery category with that id
    // is taken, null ids and ids the eatery lacks are skipped, and a repeated id adds the same
    // category twice.
    for (Integer plannedCategoryId : supportedCategories) {
      CategoryModel categoryModel = null;
      for (CategoryModel candidate : eateryCategories) {
        if (plannedCategoryId != null && candidate.getId() == plannedCategoryId.intValue()) {
          categoryModel = candidate;
          break;
        }
      }
      if (categoryModel == null) {
        continue;
      }
      categories.add(categoryModel);
    }
    for (CategoryModel categoryModel : categories) {
      Context context = ResourceUtils2.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext()");
      AdsOptionLineEditView optionView = new AdsOptionLineEditView(context);
      // Compared with equals, so an entry equal to the last one also counts as last.
      boolean isLast = Intrinsics.areEqual(categoryModel, kotlin.collections.CollectionsKt.lastOrNull(categories));
      // with no purchased ids every option counts as activated
      boolean isActivated = true;
      if (!purchasedIds.isEmpty()) {
        Object found = null;
        // Example: with purchased ids 5 and 9 and rows for categories 3 and 5, row 3 is inactive
        // and row 5 is active.
        for (Object purchasedId : purchasedIds) {
          if (((Number) purchasedId).intValue() == categoryModel.getId()) {
            found = purchasedId;
            break;
          }
        }
        isActivated = found != null;
      }
      int categoryId = categoryModel.getId();
      String label = categoryModel.getValue();
      if (label == null) {
        label = "";
      }
      Double price = ads.getAdditionalCategoriesPrice();
      // A missing label becomes an empty string and a missing price becomes zero, so bind never
      // receives null for either.
      optionView.bind(categoryId, label, price == null ? 0.0d : price.doubleValue(), optionLineListener, isLast, isActivated);
      group.addView(optionView);
    }
  }

  /**
   * Up packages take their text and colour straight from the model's pair. For COD payments the
   * collected order's status decides. Pending states show the not-paid label, and a done or
   * returned order uses the time-based status. A cancelled one shows the cancel label, and no
   * order or no status also uses the time-based status. Any other payment method uses the
   * time-based status.
   */
  public final void bindStatus(AdvertisementModel ads, TextViewEx tvStatus) {
    Intrinsics.checkNotNullParameter(ads, "ads");
    Intrinsics.checkNotNullParameter(tvStatus, "tvStatus");
    if (ads.getItemType() == AdsPackageType.UP_PACKAGE) {
      kotlin.Pair<String, Integer> statusPair = ads.getStatusStyleForAdsUp();
      tvStatus.setText(statusPair.getFirst());
      tvStatus.setTextColor(((Number) statusPair.getSecond()).intValue());
    } else if (ads.getPaymentMethod() == PaymentMethodName.COD) {
      CollectedOrder collectedOrder = ads.getCollectedOrder();
      OrderStatus status = collectedOrder == null ? null : collectedOrder.getStatus();
      if (status == null) {
        bindTimeStatus(ads, tvStatus);
      } else {
        // Statuses not listed here leave tvStatus as it was, since the switch has no default.
        switch (status) {
          case ORDERED:
          case PRE_ORDER:
          case DELIVERYING:
          case PURCHASING:
          case ASSIGNING:
            tvStatus.setText(ResourceUtils2.getString(R.string.item_ads_not_paid));
            tvStatus.setTextColor(ResourceUtils2.getColor(R.color.gray_9b));
            break;
          case DONE:
          case RETURN:
            bindTimeStatus(ads, tvStatus);
            break;
          case CANCEL:
            tvStatus.setText(ResourceUtils2.getString(R.string.item_ads_cancel));
            tvStatus.setTextColor(ResourceUtils2.getColor(R.color.gray_9b));
            break;
        }
      }
    } else {
      bindTimeStatus(ads, tvStatus);
    }
  }

  public final void bindCurrentDate(TextViewEx tvDue) {
    Intrinsics.checkNotNullParameter(tvDue, "tvDue");
    // Renders today's date in dd/MM/yyyy followed by " - ..." as an open end.
    String tvDueText = DateUtils.formatMillis(System.currentTimeMillis(), DATE_PATTERN);
    tvDue.setText(Intrinsics.stringPlus(tvDueText, " - ..."));
  }

  public final void bindDateRange(AdvertisementModel ads, TextViewEx tvDue) {
    Intrinsics.checkNotNullParameter(ads, "ads");
    Intrinsics.checkNotNullParameter(tvDue, "tvDue");
    // Both ends are ISO strings parsed to epoch millis and shown as "start - end" in dd/MM/yyyy.
    long start = DateUtils.parseIsoMillis(ads.getStartTime());
    String startDateText = DateUtils.formatMillis(start, DATE_PATTERN);
    long end = DateUtils.parseIsoMillis(ads.getEndTime());
    String endDateText = DateUtils.formatMillis(end, DATE_PATTERN);
    tvDue.setText(startDateText + " - " + endDateText);
  }

  public final String getFormatCurrencyUnitDots(AdvertisementModel ads) {
    Intrinsics.checkNotNullParameter(ads, "ads");
    String formatCurrencyUnitDots = TextFormatUtils.formatCurrencyVndGerman(ads.getPrice());
    Intrinsics.checkNotNullExpressionValue(formatCurrencyUnitDots, "getFormatCurrencyUnitDots(ads.price)");
    return formatCurrencyUnitDots;
  }

  public final String formatTitle(AdvertisementModel ads) {
    Intrinsics.checkNotNullParameter(ads, "ads");
    String nameOfPackage;
    // Up packages read as section name, a space, then the up-count string; a missing section name
    // leaves a leading space.
    if (ads.getItemType() == AdsPackageType.UP_PACKAGE) {
      String sectionName = ads.getSectionName();
      StringBuilder append = new StringBuilder().append((Object) (sectionName == null ? "" : sectionName)).append(' ');
      nameOfPackage = append.append((Object) ResourceUtils2.getFormattedString(R.string.numbers_of_up, ads.getUpTurnCount())).toString();
    } else {
      DurationFormatter durationFormatter = DurationFormatter.INSTANCE;
      Double timeInterval = ads.getTimeInterval();
      // The interval is cast to long, dropping any fraction, and a missing interval becomes zero
      // before it is formatted as a duration.
      long timeAdsMillis = timeInterval == null ? 0L : (long) timeInterval.doubleValue();
      String packageName = durationFormatter.formatDuration(timeAdsMillis);
      kotlin.jvm.internal.StringCompanionObject formatHelper = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
      String format = ResourceUtils2.getString(R.string.item_ads_title);
      Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.item_ads_title)");
      String sectionName = ads.getSectionName();
      Object[] objArr = {sectionName == null ? "" : sectionName, packageName};
      // The title template gets the section name, or an empty string, as its first argument and
      // the duration text as its second.
      nameOfPackage = String.format(format, Arrays.copyOf(objArr, 2));
      Intrinsics.checkNotNullExpressionValue(nameOfPackage, "format(format, *args)");
    }
    return nameOfPackage;
  }

  /**
   * A negative start difference means coming. Otherwise a negative end difference means running,
   * shown as expiring when the remaining time is under the limit below. Anything else is expired.
   */
  public final void bindTimeStatus(AdvertisementModel ads, TextViewEx tvStatus) {
    long startDiffMs = DateUtils.millisSince(ads.getStartTime());
    if (startDiffMs < 0) {
      tvStatus.setText(ResourceUtils2.getString(R.string.item_ads_status_coming));
      tvStatus.setTextColor(ResourceUtils2.getColor(R.color.gray_9b));
      return;
    }
    long endDiffMs = DateUtils.millisSince(ads.getEndTime());
    if (endDiffMs < 0) {
      // expiring when less than three days remain
      if ((-endDiffMs) < 259199999) {
        tvStatus.setText(ResourceUtils2.getString(R.string.item_ads_status_expiring));
        tvStatus.setTextColor(ResourceUtils2.getColor(R.color.orange_f2));
        return;
      }
      tvStatus.setText(ResourceUtils2.getString(R.string.item_ads_status_active));
      tvStatus.setTextColor(ResourceUtils2.getColor(R.color.green_7e));
      return;
    }
    tvStatus.setText(ResourceUtils2.getString(R.string.item_ads_status_expired));
    tvStatus.setTextColor(ResourceUtils2.getColor(R.color.gray_9b));
  }
}
