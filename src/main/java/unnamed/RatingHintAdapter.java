/*
 * Builds one rating-hint row for a single order: a question text containing the order code, the
 * name of each order line, and five clickable views. Every click goes to the optional listener
 * with the order code, and the rating clicks also pass the text watcher given to the constructor.
 * The adapter holds the order data itself, so bindViewHolder rebuilds the row from these fields
 * each time it runs.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.StringCompanionObject;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.LineModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class RatingHintAdapter extends AdapterItem<RatingHintViewHolder> {
    public final Context context;
    /**
     * Shown in the question text and passed to every listener call.
     */
    public final String orderCode;
    public final List<LineModel> orderLines;
    /**
     * May be null, in which case every click handler does nothing.
     */
    public final RatingHintListener listener;
    /**
     * Passed unchanged to the listener on each rating click.
     */
    public final DebouncedTextWatcher watcher;

    public RatingHintAdapter(Context mContext, String orderCode, List<? extends LineModel> orderLines, DebouncedTextWatcher watcherEdt, RatingHintListener listener) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(orderCode, "orderCode");
        Intrinsics.checkNotNullParameter(orderLines, "orderLines");
        Intrinsics.checkNotNullParameter(watcherEdt, "watcherEdt");
        this.context = mContext;
        this.orderCode = orderCode;
        // The list is kept by reference as given, so changes the caller makes to it show up on the
        // next bind.
        this.orderLines = (List<LineModel>) orderLines;
        this.watcher = watcherEdt;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with no parent, so layout parameters on the root of the XML are not applied to
        // the row view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_rating_hint_losupply, null);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.layout.item_rating_hint_losupply, null)");
        return new RatingHintViewHolder(view);
    }

    @Override
    public void bindViewHolder(RatingHintViewHolder ratingHintViewHolder) {
        // A null holder is ignored and nothing is bound.
        if (ratingHintViewHolder != null) {
            TextView questionView = ratingHintViewHolder.getQuestionView();
            StringCompanionObject formatHelper = StringCompanionObject.INSTANCE;
            String string = this.context.getString(R.string.item_rating_hint_question);
            Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(R.string.item_rating_hint_question)");
            // The order code fills the single argument of the question resource, formatted with
            // the default locale.
            String format = String.format(string, Arrays.copyOf(new Object[]{this.orderCode}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            questionView.setText(format);
            // Clearing first stops a second bind of the same holder from appending the line names
            // again; an empty orderLines leaves the container empty.
            ratingHintViewHolder.getLinesContainer().removeAllViews();
            Iterator<LineModel> it = this.orderLines.iterator();
            while (it.hasNext()) {
                // Adds one full-width TextView per line, with a top margin of dpToPx(4) between
                // names; three lines give three stacked views.
                TextView textView = new TextView(this.context);
                textView.setText(it.next().getName());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, CurrencyFormatter.dpToPx(4), 0, 0);
                Unit unit = Unit.INSTANCE;
                textView.setLayoutParams(layoutParams);
                ratingHintViewHolder.getLinesContainer().addView(textView);
            }

            // Tapping the order code reports only the code.
            ViewUtils.setOnClick(ratingHintViewHolder.getOrderCodeView(), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    RatingHintListener currentListener;
                    currentListener = RatingHintAdapter.this.listener;
                    if (currentListener != null) {
                        currentListener.onOrderCodeClicked(RatingHintAdapter.this.orderCode);
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
            });

            // The first and second rating views both call onRatingClicked, while the third and
            // fourth call onRatingDetailClicked; all four pass the same order code and watcher.
            ViewUtils.setOnClick(ratingHintViewHolder.getFirstRatingView(), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    RatingHintListener currentListener;
                    currentListener = RatingHintAdapter.this.listener;
                    if (currentListener != null) {
                        currentListener.onRatingClicked(RatingHintAdapter.this.orderCode, RatingHintAdapter.this.watcher);
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
            });

            ViewUtils.setOnClick(ratingHintViewHolder.getSecondRatingView(), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    RatingHintListener currentListener;
                    currentListener = RatingHintAdapter.this.listener;
                    if (currentListener != null) {
                        currentListener.onRatingClicked(RatingHintAdapter.this.orderCode, RatingHintAdapter.this.watcher);
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
            });

            ViewUtils.setOnClick(ratingHintViewHolder.getThirdRatingView(), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    RatingHintListener currentListener;
                    currentListener = RatingHintAdapter.this.listener;
                    if (currentListener != null) {
                        currentListener.onRatingDetailClicked(RatingHintAdapter.this.orderCode, RatingHintAdapter.this.watcher);
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
            });

            ViewUtils.setOnClick(ratingHintViewHolder.getFourthRatingView(), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    RatingHintListener currentListener;
                    currentListener = RatingHintAdapter.this.listener;
                    if (currentListener != null) {
                        currentListener.onRatingDetailClicked(RatingHintAdapter.this.orderCode, RatingHintAdapter.this.watcher);
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
