/*
 * A vertical LinearLayout that builds its rows in code, in the order the add calls are made.
 * addTitleRow appends one title line, and addDishRow appends one dish line, optionally followed by
 * a thin gray divider. Both kinds of row are single-line TextViewEx views ellipsized at the end,
 * with the same top padding, text size and gray color. They differ only in the typeface taken from
 * KeyboardUtils.Companion.
 */
package lozi.loship_merchant.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import org.jetbrains.annotations.NotNull;

import lozi.loship_merchant.R;

import unnamed.CurrencyFormatter;
import unnamed.NumberFormatUtils;
import unnamed.TextFormatUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.KeyboardUtils;
import unnamed.ResourceUtils2;

public final class DishLineMerchantRatingView extends LinearLayout {
    public final int padding;
    public final int dividerHeight;
    public final float textSize;

    public DishLineMerchantRatingView(@NotNull Context context) {
        super(context);
        CurrencyFormatter.dpToPx(15);
        // This shared spacing is the top padding of each text row and the top margin of each
        // divider.
        padding = CurrencyFormatter.dpToPx(10);
        dividerHeight = CurrencyFormatter.dpToPx(1);
        // It is passed to setTextSize(float), which reads the value as scaled pixels.
        textSize = 14;
        setVerticalOrientation();
    }

    public final void setVerticalOrientation() {
        setOrientation(VERTICAL);
    }

    public final View createDivider() {
        View view = new View(getContext());
        // The divider spans the full width and is dividerHeight tall; its top margin separates it
        // from the dish row above.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, dividerHeight);
        layoutParams.setMargins(0, padding, 0, 0);
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(ResourceUtils2.getColor(R.color.gray_f6));
        return view;
    }

    public final TextViewEx createDishView(String dishName) {
        TextViewEx textView = new TextViewEx(getContext());
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        textView.setMaxLines(1);
        // With one line and END ellipsizing, a long name is cut with a trailing ellipsis instead
        // of wrapping.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setPadding(0, padding, 0, 0);
        textView.setText(dishName);
        textView.setTypeface(KeyboardUtils.Companion.bodyTypeface(textView.getContext()));
        textView.setTextSize(textSize);
        textView.setTextColor(ResourceUtils2.getColor(R.color.gray_9b));
        return textView;
    }

    public final TextViewEx createTitleView(String title) {
        TextViewEx textView = new TextViewEx(getContext());
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setPadding(0, padding, 0, 0);
        textView.setText(title);
        textView.setTypeface(KeyboardUtils.Companion.titleTypeface(textView.getContext()));
        textView.setTextSize(textSize);
        textView.setTextColor(ResourceUtils2.getColor(R.color.gray_9b));
        return textView;
    }

    public final void addTitleRow(@NotNull String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        addView(createTitleView(title));
    }

    public final void addDishRow(@NotNull String dishName, boolean showDivider) {
        Intrinsics.checkNotNullParameter(dishName, "dishName");
        addView(createDishView(dishName));
        // With showDivider false the dish row is added alone; addTitleRow never adds a divider.
        if (showDivider) {
            addView(createDivider());
        }
    }
}
