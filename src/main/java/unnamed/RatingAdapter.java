/*
 * Binds one rating row in one of two modes chosen by the rating type. In POST_RATING mode the user
 * picks between recommending and not recommending: the header layout stands for recommend and the
 * content layout for not recommend. A tap on either stores the choice in the status field,
 * restyles both sides and reports it through recommendStatusChanged, and each later bind redraws
 * from that field. In VIEW_RATING mode the row shows the order's edited time and a good or bad
 * icon and text taken from the stored rating string, and a tap on the extra layout calls
 * onShowDialog. The select and deselect helpers each restyle one side and, like the bind methods,
 * skip any step whose holder or view is null.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.MerchantRatingModel;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.RatingType;
import lozi.loship_merchant.models.RecommendStatus;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class RatingAdapter extends AdapterItem<MerchantMenuViewHolder> {
    /**
     * Chooses the bind mode; a value other than VIEW_RATING or POST_RATING leaves the row
     * untouched.
     */
    public final RatingType ratingType;

    /**
     * May be null; view mode then passes a null update time to formatDateTime and sets no
     * recommendation icon or text.
     */
    public final OrderModel order;

    /**
     * Receives the side the user taps in post mode, after both sides have been restyled.
     */
    public final ValueCallback<RecommendStatus, Unit> recommendStatusChanged;

    /**
     * Invoked when the extra layout is tapped in view mode.
     */
    public final Function0<Unit> onShowDialog;

    /** The side last tapped: the list binds its rows again on each change and each bind draws it. */
    private RecommendStatus status = RecommendStatus.RECOMMEND;

    /**
     * The callback parameter accepts a callback over any supertype of RecommendStatus and is
     * stored with an unchecked cast; this holds because the adapter only ever invokes it with
     * RecommendStatus values.
     */
    public RatingAdapter(RatingType type, OrderModel order, ValueCallback<? super RecommendStatus, Unit> recommendStatusChanged,
            Function0<Unit> onShowDialog) {
        // The type and both callbacks are required; only order may be null.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(recommendStatusChanged, "recommendStatusChanged");
        Intrinsics.checkNotNullParameter(onShowDialog, "onShowDialog");
        this.ratingType = type;
        this.order = order;
        this.recommendStatusChanged = (ValueCallback<RecommendStatus, Unit>)recommendStatusChanged;
        this.onShowDialog = onShowDialog;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(final Context context) {
        // Inflated without a parent view.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_content_rating_losupply, null);

        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.layout.item_content_rating_losupply, null)");

        return new MerchantMenuViewHolder(view);
    }

    @Override
    public void bindViewHolder(MerchantMenuViewHolder viewHolder) {
        switch (this.ratingType) {
            case VIEW_RATING:
                this.bindViewRating(viewHolder);
                break;
            case POST_RATING:
                this.bindPostRating(viewHolder);
                break;
            default:
                break;
        }
    }

    /**
     * Every step checks for a null holder and skips itself if the holder is null.
     */
    public final void bindPostRating(final MerchantMenuViewHolder viewHolder) {
        // Post mode hides the footer and shows the status and info layouts, and view mode does the
        // reverse, so a recycled holder is switched correctly either way.
        LinearLayout footerLayout = viewHolder != null ? viewHolder.getFooterLayout() : null;
        if (footerLayout != null) {
            footerLayout.setVisibility(View.GONE);
        }
        LinearLayout statusLayout = viewHolder != null ? viewHolder.getStatusLayout() : null;
        if (statusLayout != null) {
            statusLayout.setVisibility(View.VISIBLE);
        }
        RelativeLayout infoLayout = viewHolder != null ? viewHolder.getInfoLayout() : null;
        if (infoLayout != null) {
            ViewUtils.show(infoLayout);
        }
        // Tapping the content layout picks NOT_RECOMMEND. The field is set first so that the next
        // bind keeps the choice, then both sides are restyled, and only then is the callback told.
        ViewUtils.setOnClick(viewHolder != null ? viewHolder.getContentLayout() : null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                RatingAdapter.this.status = RecommendStatus.NOT_RECOMMEND;
                RatingAdapter.this.selectBadRating(viewHolder);
                RatingAdapter.this.deselectGoodRating(viewHolder);
                RatingAdapter.this.recommendStatusChanged.invoke(RecommendStatus.NOT_RECOMMEND);
                return Unit.INSTANCE;
            }
        });
        // Tapping the header layout picks RECOMMEND, following the same order of steps.
        ViewUtils.setOnClick(viewHolder != null ? viewHolder.getHeaderLayout() : null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                RatingAdapter.this.status = RecommendStatus.RECOMMEND;
                RatingAdapter.this.selectGoodRating(viewHolder);
                RatingAdapter.this.deselectBadRating(viewHolder);
                RatingAdapter.this.recommendStatusChanged.invoke(RecommendStatus.RECOMMEND);
                return Unit.INSTANCE;
            }
        });
        // Redraws the stored choice so that a rebind after a tap, or a recycled holder, shows the
        // side last tapped; before any tap the field's starting value, RECOMMEND, is shown.
        if (this.status == RecommendStatus.NOT_RECOMMEND) {
            this.selectBadRating(viewHolder);
            this.deselectGoodRating(viewHolder);
        } else {
            this.selectGoodRating(viewHolder);
            this.deselectBadRating(viewHolder);
        }
    }

    public final void bindViewRating(MerchantMenuViewHolder viewHolder) {
        LinearLayout footerLayout = viewHolder != null ? viewHolder.getFooterLayout() : null;
        if (footerLayout != null) {
            footerLayout.setVisibility(View.VISIBLE);
        }
        LinearLayout statusLayout = viewHolder != null ? viewHolder.getStatusLayout() : null;
        if (statusLayout != null) {
            statusLayout.setVisibility(View.GONE);
        }
        RelativeLayout infoLayout = viewHolder != null ? viewHolder.getInfoLayout() : null;
        if (infoLayout != null) {
            ViewUtils.hide(infoLayout);
        }
        // The edited text is built by replacing every literal %s in the resource string with the
        // formatted update time, not by String.format.
        TextView summaryText = viewHolder != null ? viewHolder.getSummaryText() : null;
        if (summaryText != null) {
            String edited = ResourceUtils2.getString(R.string.item_rating_edited);
            Intrinsics.checkNotNullExpressionValue(edited, "getString(R.string.item_rating_edited)");
            OrderModel order = this.order;
            // If order, its merchant rating or the update time is missing, null is passed to
            // formatDateTime.
            MerchantRatingModel merchantRating = order != null ? order.getMerchantRating() : null;
            String timeDiffYear = DateUtils.formatDateTime(merchantRating != null ? merchantRating.getUpdatedAt() : null);
            Intrinsics.checkNotNullExpressionValue(timeDiffYear, "formatDateTime(order?.merchantRating?.updatedAt)");
            String s = edited.replace("%s", timeDiffYear);
            summaryText.setText(s);
        }

        // View mode ends by drawing the stored recommendation and wiring the extra layout's tap.
        this.bindRecommendation(viewHolder);
    }

    /**
     * Reads the rating string from the order's merchant rating, or uses null when the order or its
     * rating is missing.
     */
    public final void bindRecommendation(MerchantMenuViewHolder viewHolder) {
        OrderModel order = this.order;
        MerchantRatingModel merchantRating;
        String rating;
        if (order != null && (merchantRating = order.getMerchantRating()) != null) {
            rating = merchantRating.getRating();
        } else {
            rating = null;
        }

        ImageView statusIcon;
        TextView statusText;
        // Only the exact strings "recommended" and "not_recommended" change the icon and text;
        // null or any other value leaves whatever an earlier bind set on this holder.
        if (!Intrinsics.areEqual(rating, "recommended")) {
            if (Intrinsics.areEqual(rating, "not_recommended")) {
                if (viewHolder != null) {
                    statusIcon = viewHolder.getStatusIcon();
                    if (statusIcon != null) {
                        statusIcon.setImageDrawable(ResourceUtils2.getDrawable(R.drawable.ic_rating_bad));
                    }
                }

                if (viewHolder != null) {
                    statusText = viewHolder.getStatusText();
                    if (statusText != null) {
                        statusText.setText((CharSequence)ResourceUtils2.getString(R.string.rating_losupply_not_recommend));
                    }
                }
            }
        } else {
            if (viewHolder != null) {
                statusIcon = viewHolder.getStatusIcon();
                if (statusIcon != null) {
                    statusIcon.setImageDrawable(ResourceUtils2.getDrawable(R.drawable.ic_rating_good));
                }
            }

            if (viewHolder != null) {
                statusText = viewHolder.getStatusText();
                if (statusText != null) {
                    statusText.setText((CharSequence)ResourceUtils2.getString(R.string.rating_losupply_recommend));
                }
            }
        }

        // The extra layout's click is set on every call, whatever the rating is.
        ViewUtils.setOnClick(viewHolder != null ? viewHolder.getExtraLayout() : null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                RatingAdapter.this.onShowDialog.invoke();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Gives the not-recommend side its selected look: a white rounded background drawable on the
     * content layout, the active bad icon, and violet_A9 secondary text.
     */
    public final void selectBadRating(MerchantMenuViewHolder viewHolder) {
        LinearLayout contentLayout = viewHolder != null ? viewHolder.getContentLayout() : null;
        if (contentLayout != null) {
            contentLayout.setBackgroundResource(R.drawable.bg_white_radius_10_white);
        }

        ImageView leadingIcon = viewHolder != null ? viewHolder.getLeadingIcon() : null;
        if (leadingIcon != null) {
            leadingIcon.setImageDrawable(ResourceUtils2.getDrawable(R.drawable.ic_rating_merchant_bad));
        }

        TextView secondaryText = viewHolder != null ? viewHolder.getSecondaryText() : null;
        if (secondaryText != null) {
            secondaryText.setTextColor(ResourceUtils2.getColor(R.color.violet_A9));
        }

    }

    /**
     * Undoes selectBadRating: setBackgroundColor replaces the rounded drawable with a flat gray_eb
     * color, the icon switches to its inactive form, and the text becomes gray_9b.
     */
    public final void deselectBadRating(MerchantMenuViewHolder viewHolder) {
        LinearLayout contentLayout = viewHolder != null ? viewHolder.getContentLayout() : null;
        if (contentLayout != null) {
            contentLayout.setBackgroundColor(ResourceUtils2.getColor(R.color.gray_eb));
        }

        ImageView leadingIcon = viewHolder != null ? viewHolder.getLeadingIcon() : null;
        if (leadingIcon != null) {
            leadingIcon.setImageDrawable(ResourceUtils2.getDrawable(R.drawable.ic_rating_merchant_bad_inactive));
        }

        TextView secondaryText = viewHolder != null ? viewHolder.getSecondaryText() : null;
        if (secondaryText != null) {
            secondaryText.setTextColor(ResourceUtils2.getColor(R.color.gray_9b));
        }

    }

    /**
     * The recommend side uses the header layout, the trailing icon and the primary text, with
     * orange_f5 text while selected.
     */
    public final void selectGoodRating(MerchantMenuViewHolder viewHolder) {
        LinearLayout header = viewHolder != null ? viewHolder.getHeaderLayout() : null;
        if (header != null) {
            header.setBackgroundResource(R.drawable.bg_white_radius_10_white);
        }

        ImageView trailingIcon = viewHolder != null ? viewHolder.getTrailingIcon() : null;
        if (trailingIcon != null) {
            trailingIcon.setImageDrawable(ResourceUtils2.getDrawable(R.drawable.ic_rating_good));
        }

        TextView primaryText = viewHolder != null ? viewHolder.getPrimaryText() : null;
        if (primaryText != null) {
            primaryText.setTextColor(ResourceUtils2.getColor(R.color.orange_f5));
        }

    }

    /**
     * Mirrors deselectBadRating for the header side: flat gray_eb background, inactive good icon,
     * gray_9b text.
     */
    public final void deselectGoodRating(MerchantMenuViewHolder viewHolder) {
        LinearLayout header = viewHolder != null ? viewHolder.getHeaderLayout() : null;
        if (header != null) {
            header.setBackgroundColor(ResourceUtils2.getColor(R.color.gray_eb));
        }

        ImageView trailingIcon = viewHolder != null ? viewHolder.getTrailingIcon() : null;
        if (trailingIcon != null) {
            trailingIcon.setImageDrawable(ResourceUtils2.getDrawable(R.drawable.ic_rating_good_inactive));
        }

        TextView primaryText = viewHolder != null ? viewHolder.getPrimaryText() : null;
        if (primaryText != null) {
            primaryText.setTextColor(ResourceUtils2.getColor(R.color.gray_9b));
        }

    }
}
