/*
 * A list item for an order's rating area and title text. On bind, the order status and merchant
 * rating decide whether a rate button, visible only to the order's creator, or the saved rating is
 * shown, and each shown action is wired to one of the two callbacks given at construction. It then
 * builds a styled title from a status-dependent base string, the eatery name, and a label chosen
 * by the profile's gender. For orders that are not done, it adds a delivery time whose wording
 * depends on how many days and years away that time is.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;
import java.util.Optional;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.CustomerModel;
import lozi.loship_merchant.models.MerchantRatingModel;
import lozi.loship_merchant.models.OrderDetailModel;
import lozi.loship_merchant.models.defination.OrderStatus;
import lozi.loship_merchant.models.profile.ProfileModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class OrderRatingAdapter extends AdapterItem<RateViewHolder> {
    public final OrderDetailModel order;

    public final Function0<Unit> postRatingListener;
    public final Function0<Unit> viewRatingListener;

    public OrderRatingAdapter(
            @NonNull OrderDetailModel order,
            @NonNull Function0<Unit> onPostRatingListener,
            @NonNull Function0<Unit> onViewRatingListener
    ) {
        this.order = order;
        this.postRatingListener = onPostRatingListener;
        this.viewRatingListener = onViewRatingListener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new RateViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_rating_losupply, null));
    }

    @Override
    public void bindViewHolder(RateViewHolder viewHolder) {
        // A null holder skips the whole bind, including the title text.
        if (null != viewHolder) {
            if (order.getStatus() == OrderStatus.DONE) {
                // A done order that has no merchant rating yet, or that still allows adding one,
                // gets the rate button; otherwise the saved rating is shown. ObjectUtils.isEmpty
                // decides what counts as no rating.
                if (ObjectUtils.isEmpty(order.getMerchantRating()) || order.isCanAddMerchantRating()) {
                    // The rate button is visible only when isCreatedByCurrentUser is true, but its
                    // click handler is set either way.
                    viewHolder.getRateLosupply().setVisibility(isCreatedByCurrentUser() ? View.VISIBLE : View.GONE);
                    viewHolder.getRatingContainer().setVisibility(View.GONE);
                    ViewUtils.setOnClick(viewHolder.getRateLosupply(), new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            postRatingListener.invoke();
                            return Unit.INSTANCE;
                        }
                    });
                } else {
                    viewHolder.getRateLosupply().setVisibility(View.GONE);
                    viewHolder.getRatingContainer().setVisibility(View.VISIBLE);

                    ViewUtils.setOnClick(viewHolder.getViewRating(), new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            viewRatingListener.invoke();
                            return Unit.INSTANCE;
                        }
                    });
                    MerchantRatingModel merchantRating = order.getMerchantRating();
                    // Only a rating value equal to "recommended" gets the good icon and text. Any
                    // other value, including a null rating object or a null value, falls to the
                    // other branch.
                    if (Objects.equals(merchantRating == null ? null : merchantRating.getRating(), "recommended")) {
                        viewHolder.getRatingImage().setImageDrawable(ResourceUtils2.getDrawable(R.drawable.ic_rating_good));
                        viewHolder.getRating().setText(ResourceUtils2.getString(R.string.rating_losupply_recommend));
                    } else {
                        viewHolder.getRatingImage().setImageDrawable(ResourceUtils2.getDrawable(R.drawable.ic_rating_bad));
                        viewHolder.getRating().setText(ResourceUtils2.getString(R.string.rating_losupply_not_recommend));

                    }
                }
            } else {
                // For any status other than DONE, both the rate button and the rating container
                // are hidden, and no click handlers are set here.
                viewHolder.getRateLosupply().setVisibility(View.GONE);
                viewHolder.getRatingContainer().setVisibility(View.GONE);
            }

            // The label starts as the generic user label and changes only for the exact values
            // "male" and "female". Any other value, including null, keeps the default.
            String gender = ResourceUtils2.getString(R.string.losupply_gender_user);

            String currentGender = LoshipPreferences.requireInstance().getProfileModel().getProfile().gender;
            if (Objects.equals(currentGender, "male")) {
                gender = ResourceUtils2.getString(R.string.losupply_gender_male);
            } else if (Objects.equals(currentGender, "female")) {
                gender = ResourceUtils2.getString(R.string.losupply_gender_female);
            }


            SpannableStringBuilder contentBuilder = new SpannableStringBuilder();

            if (order.getStatus() == OrderStatus.DONE) {
                contentBuilder.append(ResourceUtils2.getString(R.string.losupply_thank_for_order_status_done));

                // The merchant segment always uses the generic user label before the eatery name,
                // whatever gender was found above; only the next segment uses the chosen label.
                SpanBuilder merchantSpan = SpanBuilder.of(contentBuilder);
                merchantSpan.format("%s", ResourceUtils2.getString(R.string.losupply_gender_user)
                        + " " + LoshipPreferences.requireInstance().getEatery().getName());
                merchantSpan.setAlignment(StyleSpans.NORMAL);
                merchantSpan.setColor(ResourceUtils2.getColor(R.color.black));
                merchantSpan.apply();

                SpanBuilder genderSpan = SpanBuilder.of(contentBuilder);
                genderSpan.format("%c", gender);
                genderSpan.setAlignment(StyleSpans.OPPOSITE);
                genderSpan.setColor(ResourceUtils2.getColor(R.color.black_90));
                genderSpan.apply();

                viewHolder.getTitle().setText(contentBuilder);
            } else {
                contentBuilder.append(ResourceUtils2.getString(R.string.losupply_thank_for_order_status_other));

                SpanBuilder merchantSpan = SpanBuilder.of(contentBuilder);
                merchantSpan.format("%s", ResourceUtils2.getString(R.string.losupply_gender_user)
                        + " " + LoshipPreferences.requireInstance().getEatery().getName());
                merchantSpan.setAlignment(StyleSpans.NORMAL);
                merchantSpan.setColor(ResourceUtils2.getColor(R.color.black));
                merchantSpan.apply();

                SpanBuilder genderSpan = SpanBuilder.of(contentBuilder);
                genderSpan.format("%c", gender);
                genderSpan.setAlignment(StyleSpans.OPPOSITE);
                genderSpan.setColor(ResourceUtils2.getColor(R.color.black_90));
                genderSpan.apply();

                // The delivery time comes from the hanging-order estimate when present, otherwise
                // from willBeDeliveredAt, otherwise an empty string.
                String deliveredText = order.getHangingOrderEstimatedDeliveredAt();
                if (deliveredText == null) {
                    deliveredText = order.getWillBeDeliveredAt();
                    if (deliveredText == null) {
                        deliveredText = "";
                    }
                }
                String timeDeliveryText = DateUtils.reformatDate(deliveredText, "HH:mm") + " " + ResourceUtils2.getString(R.string.losupply_time_today);
                // Years are compared by formatting both the current time and the delivery time as
                // four-digit years and parsing them back to ints. A delivery in the next calendar
                // year gives a differenceYear of 1.
                String confirmTimeValue = DateUtils.formatWithPattern(System.currentTimeMillis(), "yyyy");
                String deliveryTimeValue = DateUtils.formatWithPattern(DateUtils.parseIsoMillis(deliveredText), "yyyy");

                int differenceYear = Integer.parseInt(deliveryTimeValue) - Integer.parseInt(confirmTimeValue);
                int daysDifference = 0;
                // If daysFromToday throws ParseException, the stack trace is printed and
                // daysDifference stays 0, so the default today wording is kept.
                try {
                    daysDifference = DateUtils.daysFromToday(deliveredText);
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
                // Worked cases: in a later year, a daysDifference of 40 gives "HH:mm dd/MM/yyyy",
                // while 1 or less keeps the default. In the same or an earlier year, 3 days gives
                // the time, the day label and dd/MM; 1 day gives the time plus the tomorrow label;
                // and 0 or less keeps the default.
                if (differenceYear > 0) {
                    if (daysDifference > 1) {
                        timeDeliveryText = DateUtils.reformatDate(deliveredText, "HH:mm dd/MM/yyyy");
                    }
                } else {
                    if (daysDifference > 1) {
                        timeDeliveryText = DateUtils.reformatDate(deliveredText, "HH:mm")
                                + " " + ResourceUtils2.getString(R.string.item_lo_supply_day_delivery_day)
                                + " " + DateUtils.reformatDate(deliveredText, "dd/MM");
                    } else if (daysDifference > 0) {
                        timeDeliveryText = DateUtils.reformatDate(deliveredText, "HH:mm") + " " + ResourceUtils2.getString(R.string.losupply_time_tomorrow);
                    }
                }

                SpanBuilder deliveryTimeSpan = SpanBuilder.of(contentBuilder);
                deliveryTimeSpan.format("%d", ResourceUtils2.getString(R.string.losupply_time_before) + " " + timeDeliveryText);
                deliveryTimeSpan.setAlignment(StyleSpans.NORMAL);
                deliveryTimeSpan.setColor(ResourceUtils2.getColor(R.color.black));
                deliveryTimeSpan.apply();

                viewHolder.getTitle().setText(contentBuilder);
            }

        }

    }


    /**
     * Each Objects.equals(x, false) holds only when the username exists and has a nonzero length,
     * because a null username gives null and an empty one gives true. For example, "abc" and "abc"
     * match, but "" and "" do not. The Optional chain turns a null preferences instance, profile
     * model or username into null.
     */
    public final boolean isCreatedByCurrentUser() {
        CustomerModel createdBy = order.getCreatedBy();
        CharSequence createdByU = createdBy == null ? null : createdBy.getUsername();
        CharSequence currentU = Optional.ofNullable(LoshipPreferences.requireInstance())
                .map(LoshipPreferences::getProfileModel)
                .map(ProfileModel::getUsername).orElse(null);

        // Both usernames must be present, non-empty and equal
        return Objects.equals(createdByU == null ? null : createdByU.length() == 0, false)
                && Objects.equals(currentU == null ? null : currentU.length() == 0, false)
                && Objects.equals(createdByU, currentU);
    }

    public final OrderDetailModel getOrder() {
        return order;
    }
}
