/*
 * Binds the written part of a merchant rating for an order. In POST_RATING mode it shows an
 * editable field, prefilled with any existing rating text, and reports each edit to
 * descriptionChangedListener. In VIEW_RATING mode it shows the saved text read-only and hides the
 * text view when there is none. Any other RatingType binds nothing. The TextWatcher added for
 * editing is kept in the EditText's tag, so a later bind of the same view can detach it before
 * adding a new one.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.MerchantRatingModel;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.RatingType;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class RatingDescriptionAdapter extends AdapterItem<DescriptionViewHolder> {
    public final OrderModel order;
    public final RatingType ratingType;
    public final ValueCallback<String, Unit> descriptionChangedListener;

    public RatingDescriptionAdapter(OrderModel order, RatingType type, ValueCallback<? super String, Unit> descriptionChangedListener) {
        super();
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(descriptionChangedListener, "descriptionChangedListener");
        this.order = order;
        this.ratingType = type;
        // A listener that takes any supertype of String also takes String, so narrowing the field
        // type holds for every invoke made here.
        this.descriptionChangedListener = (ValueCallback<String, Unit>) descriptionChangedListener;
    }


    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated without a parent, so layout_ attributes on the layout's root are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_des_rating_losupply, null);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.layout.item_des_rating_losupply, null)");
        return new DescriptionViewHolder(view);
    }

    @Override
    public void bindViewHolder(DescriptionViewHolder holder) {
        RatingType type = this.ratingType;
        // The constructor's null check guarantees a non-null type, so switching on the enum cannot
        // throw here.
        switch (type) {
            case VIEW_RATING:
                this.bindViewRating(holder);
                break;
            case POST_RATING:
                this.bindPostRating(holder);
                break;
            default:
                break;
        }

    }

    public final void bindPostRating(DescriptionViewHolder holder) {
        if (holder != null) {
            EditText input = holder.getDescriptionInput();
            if (input != null) {
                input.setVisibility(View.VISIBLE);
                // The tag holds the watcher from an earlier bind of this view. Removing it first
                // stops watchers from stacking and reporting to an earlier item's listener.
                if (input.getTag() instanceof TextWatcher) {
                    input.removeTextChangedListener((TextWatcher) input.getTag());
                }
            }

            TextView text = holder.getDescriptionText();
            if (text != null) {
                text.setVisibility(View.GONE);
            }

            MerchantRatingModel merchantRating = this.order.getMerchantRating();
            // Prefills only when a rating exists and its content is non-empty; TextUtils.isEmpty
            // treats null and "" alike.
            if (!android.text.TextUtils.isEmpty(merchantRating != null ? merchantRating.getContent() : null)) {
                input = holder.getDescriptionInput();
                if (input != null) {
                    // No watcher is attached at this point, so prefilling does not report the
                    // existing text to the listener.
                    input.setText(new SpannableStringBuilder(this.order.getMerchantRating().getContent()));
                }

                input = holder.getDescriptionInput();
                if (input != null) {
                    // Clears focus so a prefilled field does not start in edit mode.
                    input.clearFocus();
                }
            }

            input = holder.getDescriptionInput();
            if (input != null) {
                // The watcher from an earlier bind was removed above, so only this one is on the
                // view. Every change reports the full current text.
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        getDescriptionListener().invoke(String.valueOf(s));
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                };
                // Added only after prefilling, so only the user's edits reach the listener.
                input.addTextChangedListener(watcher);
                input.setTag(watcher);
            }
        }

    }

    /**
     * Each holder access is null-guarded, so a null holder only reads the rating and changes no
     * view.
     */
    public final void bindViewRating(DescriptionViewHolder holder) {
        EditText input;
        if (holder == null) {
            input = null;
        } else {
            input = holder.getDescriptionInput();
        }

        if (input != null) {
            input.setVisibility(View.GONE);
        }

        TextView text;
        if (holder == null) {
            text = null;
        } else {
            text = holder.getDescriptionText();
        }

        if (text != null) {
            text.setVisibility(View.VISIBLE);
        }

        MerchantRatingModel merchantRating = this.order.getMerchantRating();
        CharSequence content;
        if (merchantRating != null) {
            content = merchantRating.getContent();
        } else {
            content = null;
        }

        // Null and zero-length content both hide the text view; for example, a rating whose
        // content is "" shows nothing.
        if (content == null || content.length() == 0) {
            TextViewEx emptyText = null;
            if (holder != null) {
                emptyText = holder.getDescriptionText();
            }
            if (emptyText != null) {
                emptyText.setVisibility(View.GONE);
            }
        } else {
            TextView contentText;
            if (holder == null) {
                contentText = null;
            } else {
                contentText = holder.getDescriptionText();
            }

            if (contentText != null) {
                MerchantRatingModel currentRating = this.order.getMerchantRating();
                // Reads the rating again instead of using content; the result is the same text
                // that passed the check above.
                contentText.setText(currentRating != null ? currentRating.getContent() : null);
            }
        }

    }

    public final ValueCallback<String, Unit> getDescriptionListener() {
        return descriptionChangedListener;
    }
}
