/*
 * Fills the rows of an advertisement order list. Each public method takes an AdvertisementModel
 * and writes one part of it into the views of an OrderItemViewHolder: title, price, dates, status,
 * payment method, click handlers and a content area. The class is a stateless singleton reached
 * through INSTANCE. The additional-category, dish, keyword, promotion and announcement binders all
 * end by calling bindTotalPrice. The dish, keyword, promotion and announcement binders clear the
 * content container first, so repeated binds of one holder do not stack child views. Status text
 * branches on AdsPackageType and the payment method, and for cash on delivery also on the
 * collected order's status.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.AdditionalAdLine;
import lozi.loship_merchant.models.ads.AdditionalAdLineKt;
import lozi.loship_merchant.models.ads.AdditionalAdLineResponse;
import lozi.loship_merchant.models.ads.AdditionalCategoryPackage;
import lozi.loship_merchant.models.ads.AdsPackageType;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.ads.CollectedOrder;
import lozi.loship_merchant.models.ads.promotion.AdsPromotion;
import lozi.loship_merchant.models.menu.DishModel;
import lozi.loship_merchant.models.quote.QuoteItem;
import lozi.loship_merchant.widget.TextViewEx;
import lozi.loship_merchant.widget.ads.AdsAnnouncementView;
import lozi.loship_merchant.widget.ads.AdsDishView;
import lozi.loship_merchant.widget.ads.AdsKeywordView;
import lozi.loship_merchant.widget.ads.AdsOptionLineView;
import lozi.loship_merchant.widget.ads.AdsPromotionView;
import lozi.loship_merchant.widget.ads.BuyMoreAdsView;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;
import lozi.ship.model.defination.OrderStatus;
import kotlin.Unit;

public final class AdsViewBinder {
    /**
     * Single shared instance. The private constructor leaves this as the only way to reach the
     * binder, and the binder holds no mutable state.
     */
    public static final AdsViewBinder INSTANCE = new AdsViewBinder();
    /**
     * Day/month/year pattern, used for the purchase date and for the start–end range in bindDates.
     */
    public static final String DATE_PATTERN_FULL = "dd/MM/yyyy";
    /**
     * Day/month pattern, used only for the date on the buy-more button label.
     */
    public static final String DATE_PATTERN_SHORT = "dd/MM";

    private AdsViewBinder() {

    }

    /**
     * UP packages are titled by their section name plus the formatted count of up turns. Every
     * other package type gets the seconds between its start and end, rendered by DurationFormatter
     * and filled into the item_ads_title template.
     */
    public void bindTitle(AdvertisementModel ads, OrderItemViewHolder it) {
        TextView title = it.getTitleView();
        String format;
        if (ads.getItemType() == AdsPackageType.UP_PACKAGE) {
            format = ads.getSectionName() + " " + ResourceUtils2.getFormattedString(R.string.numbers_of_up, ads.getUpTurnCount());
        } else {
            long duration = DateUtils.secondsBetween(ads.getStartTime(), ads.getEndTime());
            String durationText = DurationFormatter.INSTANCE.formatDuration(duration);

            String format2 = ResourceUtils2.getString(R.string.item_ads_title);

            // The template's placeholders receive the section name first and the duration text
            // second, so the string resource must keep that argument order.
            format = String.format(format2, Arrays.copyOf(new Object[]{ads.getSectionName(), durationText}, 2));
        }

        title.setText(format);
    }

    /**
     * Writes only the package price. bindTotalPrice writes getTotalUserFee to a separate view.
     */
    public void bindPrice(AdvertisementModel ads, OrderItemViewHolder it) {
        it.getPriceView().setText(TextFormatUtils.formatCurrencyVndGerman(ads.getPrice()));
    }

    /**
     * Fills the date row and the buy-more label, which differ by package type. UP packages show
     * their purchase date; timed packages show their start–end range and a day/month date on the
     * buy-more label.
     */
    public void bindDates(AdvertisementModel ads, OrderItemViewHolder viewHolder) {
        if (ads.getItemType() == AdsPackageType.UP_PACKAGE) {
            TextView dueTitleView = viewHolder.getDueTitleView();
            // The due title view can be null, so it is guarded; the timed branch never writes to
            // it.
            if (dueTitleView != null) {
                dueTitleView.setText(ResourceUtils2.getString(R.string.purchase_date));
            }
            // Without a creation time, the due content keeps whatever text it had before.
            if (ads.getCreatedAt() != null) {
                long creatAtInTimeStamp = DateUtils.parseIsoMillis(ads.getCreatedAt());
                viewHolder.getDueContentView().setText(DateUtils.formatMillis(creatAtInTimeStamp, AdsViewBinder.DATE_PATTERN_FULL));
            }

            viewHolder.getBuyMoreButton().setText(ResourceUtils2.getString(R.string.buy_more_not_date));

        } else {
            viewHolder.getDueContentView().setText(
                    DateUtils.formatMillis(DateUtils.parseIsoMillis(ads.getStartTime()), AdsViewBinder.DATE_PATTERN_FULL)
                    +
                            " - "
                            +
                            DateUtils.formatMillis(DateUtils.parseIsoMillis(ads.getEndTime()), AdsViewBinder.DATE_PATTERN_FULL)
            );

            String dateText;
            long endTime = DateUtils.parseIsoMillis(ads.getEndTime());
            Long nowSeconds = DateUtils.getTodayMillis();
            long todayTime = nowSeconds;
            // A package that has already ended puts today's date on the buy-more label. A package
            // still running puts the first day after its end.
            if (endTime < todayTime) {
                dateText = DateUtils.formatMillis(DateUtils.parseIsoMillis(DateUtils.getNowIsoString()), DATE_PATTERN_SHORT);
            } else {

                // startTime holds the parsed end time here. Adding one day gives the label date,
                // so a run ending on the 10th yields 11 in the day position.
                long startTime = DateUtils.parseIsoMillis(ads.getEndTime());
                Long nextDay = DateUtils.addOneDay(startTime);
                dateText = DateUtils.formatWithPattern(nextDay, DATE_PATTERN_SHORT);
            }
            viewHolder.getBuyMoreButton().setText(ResourceUtils2.getFormattedString(R.string.buy_more, dateText));
        }
    }

    /**
     * Chooses the status text and colour. UP packages take both from getStatusStyleForAdsUp, or
     * hide the status title and content when hideStatus is true. Timed packages paid by cash on
     * delivery depend on the collected order; all other payment methods go straight to the
     * time-based status.
     */
    public void bindStatus(AdvertisementModel ads, OrderItemViewHolder it, boolean hideStatus) {
        if (ads.getItemType() == AdsPackageType.UP_PACKAGE) {
            kotlin.Pair<String, Integer> statusStyle = ads.getStatusStyleForAdsUp();
            if (hideStatus) {
                it.getStatusTitleView().setVisibility(View.GONE);
                it.getStatusContentView().setVisibility(View.GONE);
            } else {
                it.getStatusContentView().setText(statusStyle.getFirst());
                it.getStatusContentView().setTextColor(statusStyle.getSecond());
            }

        } else {
            PaymentMethodName paymentMethod = ads.getPaymentMethod();
            if (paymentMethod == PaymentMethodName.COD) {
                CollectedOrder order = ads.getCollectedOrder();
                OrderStatus status = null;
                if (order != null) status = order.getStatus();
                // A missing collected order or missing order status falls back to the time-based
                // status, as do returned and completed orders.
                if (status == null) {
                    // Donot check status of order
                    bindExpiryStatus(ads, it);
                } else {
                    switch (status) {
                        case RETURN:
                            bindExpiryStatus(ads, it);
                            break;
                        case DONE:
                            // Check ads status
                            bindExpiryStatus(ads, it);
                            break;

                        case CANCEL:
                            it.getStatusContentView().setText(ResourceUtils2.getString(R.string.item_ads_cancel));
                            it.getStatusContentView().setTextColor(ResourceUtils2.getColor(R.color.gray_9b));
                            break;

                        // Orders still in progress show the not-paid text in grey whatever the
                        // package dates are. A status not listed in this switch writes nothing to
                        // the view.
                        case PRE_ORDER:
                        case ORDERED:
                        case ASSIGNING:
                        case PURCHASING:
                        case DELIVERYING:
                            it.getStatusContentView().setText(ResourceUtils2.getString(R.string.item_ads_not_paid));
                            it.getStatusContentView().setTextColor(ResourceUtils2.getColor(R.color.gray_9b));
                            break;
                    }
                }

            } else {
                bindExpiryStatus(ads, it);
            }
        }
    }

    /**
     * Derives status from the package window. Not yet started reads coming and already ended reads
     * expired. A running package reads expiring in its last three days and active before that. A
     * negative millisSince is read as the time still lying ahead.
     */
    public void bindExpiryStatus(AdvertisementModel ads, OrderItemViewHolder it) {
        if (DateUtils.millisSince(ads.getStartTime()) < 0) {
            it.getStatusContentView().setText(ResourceUtils2.getString(R.string.item_ads_status_coming));
            it.getStatusContentView().setTextColor(ResourceUtils2.getColor(R.color.gray_9b));

        } else {
            long millisSinceEnd = DateUtils.millisSince(ads.getEndTime());
            if (millisSinceEnd < 0) {
                // Negating gives the time left, compared against 3 × 86,400,000 − 1 ms. For
                // example, 2 days left is 172,800,000 ms, which is under the threshold, so the
                // status reads expiring in orange; 4 days left is 345,600,000 ms, which reads
                // active in green.
                long durationMillisToExpire = -millisSinceEnd;
                // less than three days left
                if (durationMillisToExpire < 259199999L) {
                    it.getStatusContentView().setText(ResourceUtils2.getString(R.string.item_ads_status_expiring));
                    it.getStatusContentView().setTextColor(ResourceUtils2.getColor(R.color.orange_f2));
                } else {
                    it.getStatusContentView().setText(ResourceUtils2.getString(R.string.item_ads_status_active));
                    it.getStatusContentView().setTextColor(ResourceUtils2.getColor(R.color.green_7e));
                }
            } else {
                it.getStatusContentView().setText(ResourceUtils2.getString(R.string.item_ads_status_expired));
                it.getStatusContentView().setTextColor(ResourceUtils2.getColor(R.color.gray_9b));
            }
        }
    }

    /**
     * Maps the payment method to an icon and a label. The initial icon and the ".." text are
     * defaults. ZaloPay and MoMo keep the shared zalo-momo icon with their own label. A null or
     * unlisted method reaches the final branch, which swaps in the cash icon but leaves the ".."
     * label.
     */
    public void bindPaymentMethod(AdvertisementModel ads, OrderItemViewHolder viewHolder, boolean showDivider) {
        PaymentMethodName paymentMethodName = ads.getPaymentMethod();
        int iconId = R.drawable.ic_payment_zalo_momo;
        String paymentMethodText = "..";
        if (paymentMethodName == PaymentMethodName.CC || paymentMethodName == PaymentMethodName.EPAYCC) {
            iconId = R.drawable.ic_payment;
            paymentMethodText = ResourceUtils2.getString(R.string.item_payment_method_cc);

        } else if (paymentMethodName == PaymentMethodName.COD) {
            iconId = R.drawable.ic_pay_cash;
            paymentMethodText = ResourceUtils2.getString(R.string.item_payment_method_cod_review_oder_for_ads);

        } else if (paymentMethodName == PaymentMethodName.FULLPAYMENT || paymentMethodName == PaymentMethodName.EPAYFULLPAYMENT) {
            iconId = R.drawable.ic_pay_card_atm;
            paymentMethodText = ResourceUtils2.getString(R.string.item_payment_method_fullpayment);

        } else if (paymentMethodName == PaymentMethodName.ZALOPAYAPP) {
            paymentMethodText = ResourceUtils2.getString(R.string.item_payment_method_zalopay_app);
        } else if (paymentMethodName == PaymentMethodName.MOMOPAY) {
            paymentMethodText = ResourceUtils2.getString(R.string.item_payment_method_momo_app);

        } else if (paymentMethodName == PaymentMethodName.MERCHANTWALLET) {
            iconId = R.drawable.ic_loship_for_payment;
            paymentMethodText = ResourceUtils2.getString(R.string.item_payment_method_wallet_merchant);

        } else if (paymentMethodName == PaymentMethodName.BANK_TRANSFER) {
            iconId = R.drawable.ic_payment;
            paymentMethodText = ResourceUtils2.getString(R.string.item_payment_method_bank_transfer);
        } else {
            iconId = R.drawable.ic_pay_cash;
        }

        viewHolder.getPaymentMethodView().setText(paymentMethodText);
        viewHolder.getPaymentMethodIcon().setImageResource(iconId);
        ViewUtils.showIf(viewHolder.getPaymentMethodDividerView(), showDivider, 0, 2, null);
    }

    /**
     * The click lambda captures this row's model, so the listener receives the item the button was
     * bound with. Returning Unit satisfies the Kotlin function type that ViewUtils.setOnClick
     * takes.
     */
    public void bindBuyMoreListener(AdvertisementModel ads, OrderItemViewHolder it, AdsBuyMoreListener listener) {
        ViewUtils.setOnClick(it.getBuyMoreButton(), () -> {
            listener.onBuyMore(ads);
            return Unit.INSTANCE;
        });
    }


    /**
     * Wires two handlers. Tapping the whole row reports the model; tapping buy-more also reports
     * the adapter position captured at bind time. A holder reused for another position must
     * therefore be bound again to report the new position.
     */
    public void bindClickListeners(AdvertisementModel ads, OrderItemViewHolder it, int position, AdsActionListener listener) {
        ViewUtils.setOnClick(it.itemView, () -> {
            listener.onItemClick(ads);
            return Unit.INSTANCE;
        });

        ViewUtils.setOnClick(it.getBuyMoreButton(), () -> {
            listener.onBuyMoreClick(position, ads);
            return Unit.INSTANCE;
        });
    }

    /**
     * Shows the content container only for a non-null, non-empty list of additional categories; a
     * null list and an empty list both hide it.
     */
    public void bindAdditionalCategoriesVisibility(AdvertisementModel advertisementModel, OrderItemViewHolder viewHolder) {
        Collection<? extends AdditionalCategoryPackage> categoryPackages = advertisementModel.getAdditionalCategories();
        if (categoryPackages != null) {
            if (!categoryPackages.isEmpty()) {
                viewHolder.getContentContainer().setVisibility(View.VISIBLE);
            } else {
                viewHolder.getContentContainer().setVisibility(View.GONE);
            }
        } else {
            viewHolder.getContentContainer().setVisibility(View.GONE);
        }
    }

    /**
     * Only reveals the dashed line under the due row; this method never hides it.
     */
    public void bindAdditionalCategoriesVisibilityHelper(OrderItemViewHolder it) {
        it.getDashLineDueView().setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the content container as a bold grey 16sp header followed by one option line per
     * additional category, then always writes the total price. With a null or empty list, the
     * container is neither cleared nor hidden here, so its earlier children and visibility stay.
     */
    public void bindAdditionalCategories(AdvertisementModel advertisementModel, OrderItemViewHolder viewHolder) {
        List<? extends AdditionalCategoryPackage> categoryPackages = advertisementModel.getAdditionalCategories();
        if (categoryPackages != null) {
            if (!categoryPackages.isEmpty()) {
                viewHolder.getContentContainer().removeAllViews();
                TextViewEx tvHeader = new TextViewEx(ResourceUtils2.getContext());
                tvHeader.setText(ResourceUtils2.getString(R.string.item_ads_title_additional_package));
                tvHeader.setTextColor(ResourceUtils2.getColor(R.color.gray_9b));
                tvHeader.setTypeface(Typeface.DEFAULT_BOLD);
                                tvHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);

                viewHolder.getContentContainer().addView(tvHeader);
                viewHolder.getContentContainer().setVisibility(View.VISIBLE);

                // The index counter drives the divider: every line but the last shows one. For
                // example, with three packages, indices 0 and 1 get dividers and index 2 does not.
                // The negative check trips only if the counter has overflowed past
                // Integer.MAX_VALUE.
                Iterable indices = categoryPackages;
                int i = 0;
                for (Object item : indices) {
                    if (i < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    AdditionalCategoryPackage category = (AdditionalCategoryPackage) item;
                    Context context = ResourceUtils2.getContext();
                    AdsOptionLineView adsOptionLineView = new AdsOptionLineView(context);

                    boolean hideDivider = i == categoryPackages.size() - 1;
                    String value = category.getValue();
                    // A missing category value is shown as an empty label rather than passed on as
                    // null.
                    if (value == null) value = "";
                    adsOptionLineView.bind(value, category.getPrice(), !hideDivider);
                    viewHolder.getContentContainer().addView(adsOptionLineView);
                    i++;
                }
            }
        }

        bindTotalPrice(advertisementModel, advertisementModel.getTotalUserFee(), viewHolder);
    }

    /**
     * Writes the total-price title and amount, and makes both visible. The title's "%s"
     * placeholder gets the paid or not-paid word. Non-COD methods always count as paid. COD counts
     * as paid only when the collected order is DONE; a missing order, a missing status or any of
     * the other listed statuses counts as not paid.
     */
    public void bindTotalPrice(AdvertisementModel ads, double totalFee, OrderItemViewHolder it) {
        PaymentMethodName paymentMethodName = ads.getPaymentMethod();
        String statusText;

        if (paymentMethodName == PaymentMethodName.COD) {
            CollectedOrder order = ads.getCollectedOrder();
            OrderStatus orderStatus = null;
            if (order != null) orderStatus = order.getStatus();
            if (orderStatus == null) {
                statusText = ResourceUtils2.getString(R.string.item_ads_title_not_paid);

            } else {
                switch (orderStatus) {
                    case CANCEL:
                        statusText = ResourceUtils2.getString(R.string.item_ads_title_not_paid);
                        break;
                    case DONE:
                        statusText = ResourceUtils2.getString(R.string.item_ads_title_paid);
                        break;

                    case PRE_ORDER:
                    case ORDERED:
                    case ASSIGNING:
                    case PURCHASING:
                    case DELIVERYING:
                    case RETURN:
                        statusText = ResourceUtils2.getString(R.string.item_ads_title_not_paid);
                        break;

                    // A status outside the listed cases throws NoWhenBranchMatchedException
                    // instead of picking a default text.
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
            }

        } else {
            statusText = ResourceUtils2.getString(R.string.item_ads_title_paid);
        }

        final SpannableStringBuilder ssb = new SpannableStringBuilder(ResourceUtils2.getString(R.string.item_ads_title_total_price));

        // The span helper is built from ssb and given the "%s" keyword, the status text and the
        // default typeface. ssb is handed to the title view only after apply() has run.
        LinkSpan styleSpan = LinkSpan.create(ssb);
        styleSpan.setTypeface(Typeface.DEFAULT);
        styleSpan.setKeywordAndText("%s", statusText);
        styleSpan.apply();
        it.getTotalPriceTitleView().setText(ssb);
        it.getTotalPriceTitleView().setVisibility(View.VISIBLE);

        it.getTotalPriceView().setVisibility(View.VISIBLE);
        it.getTotalPriceView().setText(TextFormatUtils.formatCurrencyVndGerman(totalFee));
    }

    /**
     * Lists the additional ad packages. The container is cleared and shown, each response is
     * converted by toAdditionalAdPackages, and each converted line becomes its own BuyMoreAdsView
     * in list order. A null list hides the container instead, while an empty list leaves it shown
     * with no children. This binder does not call bindTotalPrice.
     */
    public void bindAdditionalAdPackages(AdvertisementModel ads, OrderItemViewHolder vh) {
        vh.getAdditionalPackagesContainer().removeAllViews();
        ViewUtils.show(vh.getAdditionalPackagesContainer());
        List<AdditionalAdLineResponse> listOfAdditionalAdLineResponse = ads.getAdditionalAdPackages();
        if (listOfAdditionalAdLineResponse != null) {
            List<AdditionalAdLine> listOfAdditionalAdLine = AdditionalAdLineKt.toAdditionalAdPackages(listOfAdditionalAdLineResponse);
            for (AdditionalAdLine additionalAdLine : listOfAdditionalAdLine) {
                Context context = ResourceUtils2.getContext();
                BuyMoreAdsView itemRecyclerAdditionalPackageView = new BuyMoreAdsView(context);
                itemRecyclerAdditionalPackageView.bindAdLine(additionalAdLine);
                vh.getAdditionalPackagesContainer().addView(itemRecyclerAdditionalPackageView);
            }
        } else ViewUtils.hide(vh.getAdditionalPackagesContainer());
    }

    //ADS DISH


    public void bindDish(AdvertisementModel ads, OrderItemViewHolder vh) {
        // The dish view is added even when the model has no dish, in which case it stays unbound;
        // the total price is written either way.
        vh.getContentContainer().removeAllViews();
        vh.getContentContainer().setVisibility(View.VISIBLE);
        final Context context = ResourceUtils2.getContext();
        final AdsDishView adsDishView = new AdsDishView(context);
        DishModel dishModel = ads.getDish();
        if (dishModel != null) {
            adsDishView.bindDish(dishModel);
        }
        vh.getContentContainer().addView(adsDishView);
        bindTotalPrice(ads, ads.getTotalUserFee(), vh);

    }

    //==========================KEYWORDS===============================


    public void bindKeywords(AdvertisementModel ads, OrderItemViewHolder it) {
        it.getContentContainer().removeAllViews();
        it.getContentContainer().setVisibility(View.VISIBLE);
        ads.getKeywords();
        Context context = ResourceUtils2.getContext();
        // The keyword view is bound with the whole model rather than with a keyword list.
        AdsKeywordView adsKeywordView = new AdsKeywordView(context);
        adsKeywordView.bindAds(ads);
        it.getContentContainer().addView(adsKeywordView);
        bindTotalPrice(ads, ads.getTotalUserFee(), it);
    }

    /**
     * Replaces the content with a promotion view when the model has one. Without a promotion, the
     * container is left shown but empty, and then the total price is written.
     */
    public void bindPromotion(AdvertisementModel ads, OrderItemViewHolder vh) {
        LinearLayout container = vh.getContentContainer();
        container.removeAllViews();
        ViewUtils.show(container);
        AdsPromotion pro = ads.getPromotion();
        if (pro != null) {
            Context context = ResourceUtils2.getContext();
            AdsPromotionView adsPromotionView = new AdsPromotionView(context, null, 0, 6, null);
            adsPromotionView.bindPromotion(pro);
            container.addView(adsPromotionView);
        }

        bindTotalPrice(ads, ads.getTotalUserFee(), vh);
    }

    //ANNOUNCEMENT

    public void bindAnnouncement(AdvertisementModel ads, OrderItemViewHolder vh)
    {
        // Follows the bindPromotion pattern. It clears and shows the container, then adds an
        // announcement view built from the quote's content and photos when a quote is present. The
        // total price is written in both cases.
        LinearLayout container = vh.getContentContainer();
        container.removeAllViews();
        ViewUtils.show(container);

        QuoteItem ann = ads.getAnnouncement();
        if (ann != null)
        {
            Context context = ResourceUtils2.getContext();
            AdsAnnouncementView adsAnnouncementView = new AdsAnnouncementView(context, null, 0, 6, null);
            adsAnnouncementView.setAnnouncement(ann.getContent(), ann.getPhotos());
            container.addView(adsAnnouncementView);
        }

        bindTotalPrice(ads, ads.getTotalUserFee(), vh);
    }
}
