/*
 * Formats one placeholder in a SpannableStringBuilder in two phases: replace() edits the text and
 * records the piece's range, the setters only store style choices, and apply() sets the stored
 * styles as spans over that range and returns the same builder it was given. Call replace() before
 * apply(); apply() on its own styles nothing.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import lozi.loship_merchant.extension.CustomTypefaceSpan;

/**
 * Replaces a placeholder in a SpannableStringBuilder with a text and styles that text: colour,
 * typeface and a click that reports the view and the text. Spans are set by apply().
 */
public final class SpannableFormatter {
    public interface OnClick {
        void onClick(View view, String text);
    }

    private final SpannableStringBuilder builder;
    private int start = -1;
    private int end = -1;
    private String text;
    private Integer color;
    private Typeface typeface;
    private OnClick onClick;

    private SpannableFormatter(SpannableStringBuilder builder) {
        this.builder = builder;
    }

    public static SpannableFormatter of(SpannableStringBuilder builder) {
        return new SpannableFormatter(builder);
    }

    /** A placeholder that is not in the text leaves it unchanged and styles nothing. */
    public SpannableFormatter replace(String placeholder, String value) {
        // Searches the builder's plain text and takes only the first match; for "Hi {name}" and
        // replace("{name}", "An"), index is 3, so the piece runs from 3 to 5.
        int index = builder.toString().indexOf(placeholder);
        if (index >= 0) {
            builder.replace(index, index + placeholder.length(), value);
            start = index;
            end = index + value.length();
            text = value;
        }
        return this;
    }

    public SpannableFormatter color(int color) {
        this.color = color;
        return this;
    }

    public SpannableFormatter typeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public SpannableFormatter onClick(OnClick onClick) {
        this.onClick = onClick;
        return this;
    }

    public SpannableStringBuilder apply() {
        // Still -1 means no replace() has matched, so the text is returned without spans.
        if (start < 0) {
            return builder;
        }
        // Exclusive on both ends keeps text inserted later at either edge out of the styled piece.
        if (color != null) {
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (typeface != null) {
            builder.setSpan(new CustomTypefaceSpan(typeface, ""), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (onClick != null) {
            // Copies taken now fix what the click reports and how it is drawn; setters called
            // after apply() do not change this span.
            final OnClick click = onClick;
            final String clicked = text;
            final Integer linkColor = color;
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    click.onClick(widget, clicked);
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    // Keeps the span's own colour instead of the theme's link colour.
                    if (linkColor != null) {
                        paint.setColor(linkColor);
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
