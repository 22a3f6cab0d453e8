/*
 * Shows a two-option sort row that marks either "newest" or "oldest" as chosen and tells the owner
 * when the user switches. The sort field holds the current choice: bindViewHolder paints the row
 * from it, and it attaches click handlers to the two check images. Each handler repaints the row,
 * runs the matching callback and only then stores the new sort value. Any sort value other than
 * "newest" is painted as oldest. The static accessors at the bottom are how the local click
 * classes read and write the item's members.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class AdsHistorySortItem extends AdapterItem<CheckboxViewHolder> {
    /**
     * Current choice, compared against the literals "newest" and "oldest". It is rewritten by the
     * click handlers, so it survives rebinding of the same item.
     */
    public String sort;

    public final Function0<Unit> onClickNew;

    public final Function0<Unit> onClickOld;

    /**
     * All three arguments are checked non-null up front. The sort string is not checked against
     * the two literals.
     */
    public AdsHistorySortItem(String sort2, Function0<Unit> onClickOld2, Function0<Unit> onClickNew2) {
        Intrinsics.checkNotNullParameter(sort2, "sort");
        Intrinsics.checkNotNullParameter(onClickOld2, "onClickOld");
        Intrinsics.checkNotNullParameter(onClickNew2, "onClickNew");
        this.sort = sort2;
        this.onClickOld = onClickOld2;
        this.onClickNew = onClickNew2;
    }

    @Override
    public void bindViewHolder(CheckboxViewHolder holder) {
        // A null holder leaves the item unbound, with no highlight and no click handlers.
        if (holder != null) {
            // Exact string match only. With sort "" the oldest option is highlighted, yet clicking
            // it still fires onClickOld, because "" is not equal to "oldest".
            if (Intrinsics.areEqual(this.sort, "newest")) {
                highlightNewest(holder);
            } else {
                highlightOldest(holder);
            }
            // The handler is defined inside bind so that it captures this holder. A later rebind
            // attaches new handlers bound to the new holder.
            final class SortOldestClick extends Lambda<Unit> implements Function0<Unit> {
                public final void onClick() {
                    // Tapping the option that is already chosen does nothing, so the callback runs
                    // only on a real change.
                    if (!Intrinsics.areEqual(AdsHistorySortItem.getSort(AdsHistorySortItem.this), "oldest")) {
                        AdsHistorySortItem.updateOldest(AdsHistorySortItem.this, holder);
                        AdsHistorySortItem.getOnClickOld(AdsHistorySortItem.this).invoke();
                        // The sort is stored after the callback has run, so a callback that reads
                        // the sort still sees the previous value.
                        AdsHistorySortItem.setSort(AdsHistorySortItem.this, "oldest");
                    }
                }

                @Override
                public Unit invoke() {
                    onClick();
                    return Unit.INSTANCE;
                }

                SortOldestClick() {
                    super(0);
                }
            }
            // Only the image views receive click handlers; tapping the labels has no effect here.
            ViewUtils.setOnClickListener(holder.getCheckboxOldImage(), new SortOldestClick());
            final class SortNewestClick extends Lambda<Unit> implements Function0<Unit> {
                public final void onClick() {
                    // Mirror of the oldest handler. For example, going from "oldest" to newest
                    // repaints the row, invokes onClickNew, then sets the sort to "newest".
                    if (!Intrinsics.areEqual(AdsHistorySortItem.getSort(AdsHistorySortItem.this), "newest")) {
                        AdsHistorySortItem.updateNewest(AdsHistorySortItem.this, holder);
                        AdsHistorySortItem.getOnClickNew(AdsHistorySortItem.this).invoke();
                        AdsHistorySortItem.setSort(AdsHistorySortItem.this, "newest");
                    }
                }

                @Override
                public Unit invoke() {
                    onClick();
                    return Unit.INSTANCE;
                }

                SortNewestClick() {
                    super(0);
                }
            }
            ViewUtils.setOnClickListener(holder.getCheckboxNewImage(), new SortNewestClick());
        }
    }

    /**
     * Paints newest as chosen (filled check, red_eo text) and oldest as unchosen (white check,
     * gray_9c text). Each view is null-checked, so a layout that lacks one of them is skipped
     * without error.
     */
    public final void highlightNewest(CheckboxViewHolder holder) {
        if (holder != null) {
            ImageView newImage = holder.getCheckboxNewImage();
            if (newImage != null) {
                newImage.setImageResource(lozi.loship_merchant.R.drawable.ic_check_circle);
            }
            TextView newText = holder.getCheckboxNewText();
            if (newText != null) {
                newText.setTextColor(ResourceUtils2.getColor(lozi.loship_merchant.R.color.red_eo));
            }
            ImageView oldImage = holder.getCheckboxOldImage();
            if (oldImage != null) {
                oldImage.setImageResource(lozi.loship_merchant.R.drawable.ic_check_circle_white);
            }
            TextView oldText = holder.getCheckboxOldText();
            if (oldText != null) {
                oldText.setTextColor(ResourceUtils2.getColor(lozi.loship_merchant.R.color.gray_9c));
            }
        }
    }

    /**
     * Static bridge used by the click handler to reach the instance method.
     */
    public static final void updateNewest(AdsHistorySortItem item, CheckboxViewHolder holder) {
        item.highlightNewest(holder);
    }

    /**
     * Exact mirror of highlightNewest with the two options swapped.
     */
    public final void highlightOldest(CheckboxViewHolder holder) {
        if (holder != null) {
            ImageView oldImage = holder.getCheckboxOldImage();
            if (oldImage != null) {
                oldImage.setImageResource(lozi.loship_merchant.R.drawable.ic_check_circle);
            }
            TextView oldText = holder.getCheckboxOldText();
            if (oldText != null) {
                oldText.setTextColor(ResourceUtils2.getColor(lozi.loship_merchant.R.color.red_eo));
            }
            ImageView newImage = holder.getCheckboxNewImage();
            if (newImage != null) {
                newImage.setImageResource(lozi.loship_merchant.R.drawable.ic_check_circle_white);
            }
            TextView newText = holder.getCheckboxNewText();
            if (newText != null) {
                newText.setTextColor(ResourceUtils2.getColor(lozi.loship_merchant.R.color.gray_9c));
            }
        }
    }

    public static final void updateOldest(AdsHistorySortItem item, CheckboxViewHolder holder) {
        item.highlightOldest(holder);
    }

    public static final Function0 getOnClickNew(AdsHistorySortItem item) {
        return item.onClickNew;
    }

    public static final Function0 getOnClickOld(AdsHistorySortItem item) {
        return item.onClickOld;
    }

    public static final String getSort(AdsHistorySortItem item) {
        return item.sort;
    }

    public static final void setSort(AdsHistorySortItem item, String sort) {
        item.sort = sort;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflates with no parent, so the layout is not attached to any container at creation
        // time.
        View view = LayoutInflater.from(context).inflate(lozi.loship_merchant.R.layout.item_ads_up_history_sort, null);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.layout.item_ads_up_history_sort, null)");
        return new CheckboxViewHolder(view);
    }
}
