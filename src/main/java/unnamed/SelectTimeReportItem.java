/*
 * One list row with day and month buttons. The constructor fixes whether each button is enabled
 * and what each click runs. bindViewHolder applies these to whichever holder the list passes in.
 * Listeners are set on every bind, so a recycled holder calls this item's callbacks, not those of
 * the item it showed before.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SelectTimeReportItem extends AdapterItem<TimeReportViewHolder> {
    public final boolean dayEnabled;
    public final boolean monthEnabled;
    public final Function0<Unit> onClickDay;
    public final Function0<Unit> onClickMonth;

    public SelectTimeReportItem(boolean dayEnabled, boolean monthEnabled, Function0<Unit> onClickDay, Function0<Unit> onClickMonth) {
        Intrinsics.checkNotNullParameter(onClickDay, "onClickDay");
        Intrinsics.checkNotNullParameter(onClickMonth, "onClickMonth");
        this.dayEnabled = dayEnabled;
        this.monthEnabled = monthEnabled;
        this.onClickDay = onClickDay;
        this.onClickMonth = onClickMonth;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated with a null parent, so the root's XML layout parameters are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_time_report, null);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.layout.item_select_time_report, null)");
        return new TimeReportViewHolder(view);
    }

    @Override
    public void bindViewHolder(TimeReportViewHolder li) {
        // A null holder or a missing button skips the enable step; each step looks the button up
        // again.
        if (li != null) {
            Button dayButton = li.getDayButton();
            if (dayButton != null) {
                ViewUtils.setEnabled(dayButton, this.dayEnabled, 0, 2, null);
            }
        }
        if (li != null) {
            Button monthButton = li.getMonthButton();
            if (monthButton != null) {
                ViewUtils.setEnabled(monthButton, this.monthEnabled, 0, 2, null);
            }
        }
        ViewUtils.setOnClick(li == null ? null : li.getDayButton(), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The callback is read through the getter at click time; the field is final, so it
                // is always the one given to the constructor.
                SelectTimeReportItem.this.getOnClickDay().invoke();
                return Unit.INSTANCE;
            }
        });
        ViewUtils.setOnClick(li == null ? null : li.getMonthButton(), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                SelectTimeReportItem.this.getOnClickMonth().invoke();
                return Unit.INSTANCE;
            }
        });
    }

    public final Function0<Unit> getOnClickDay() {
        return this.onClickDay;
    }

    public final Function0<Unit> getOnClickMonth() {
        return this.onClickMonth;
    }
}
