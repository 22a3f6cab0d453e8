package unnamed;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.text.style.ForegroundColorSpan;

import lozi.loship_merchant.extension.CustomTypefaceSpan;

/**
 * Styles one piece of a SpannableStringBuilder: a value put in place of a placeholder of the
 * text (or appended when the text has none left), then a colour and a typeface that apply()
 * (or build()) sets on that piece only; setStart and setEnd mark a piece already in the text.
 */
public class SpanBuilder {
    private final SpannableStringBuilder builder;
    private int start = -1;
    private int end = -1;
    private Integer color;
    private Typeface typeface;
    private int textSize;
    private OnClickListener clickListener;

    /** Told of a tap on the piece, with the piece's text. */
    public interface OnClickListener {
        void onClick(View view, String text);
    }

    private SpanBuilder(SpannableStringBuilder builder) {
        this.builder = builder;
    }

    public static SpanBuilder of(SpannableStringBuilder builder) {
        return new SpanBuilder(builder);
    }

    public static SpanBuilder of(CharSequence text) {
        return new SpanBuilder(new SpannableStringBuilder(text));
    }

    public static SpanBuilder from(SpannableStringBuilder builder) {
        return new SpanBuilder(builder);
    }

    public static SpanBuilder create(SpannableStringBuilder builder) {
        return new SpanBuilder(builder);
    }

    public static SpanBuilder with(SpannableStringBuilder builder) {
        return new SpanBuilder(builder);
    }

    /** The parts one after another, with nothing between them; null parts are left out. */
    public static SpannableStringBuilder join(CharSequence... parts) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (CharSequence part : parts) {
            if (part != null) {
                builder.append(part);
            }
        }
        return builder;
    }

    /** Puts value in place of the first placeholder of the text, or at its end when there is none. */
    public SpanBuilder replace(String placeholder, String value) {
        int at = builder.toString().indexOf(placeholder);
        if (at < 0) {
            start = builder.length();
            builder.append(value);
        } else {
            start = at;
            builder.replace(at, at + placeholder.length(), value);
        }
        end = start + value.length();
        return this;
    }

    public SpanBuilder replacePlaceholder(String placeholder, String value) {
        return replace(placeholder, value);
    }

    public SpanBuilder appendFormat(String placeholder, String value) {
        return replace(placeholder, value);
    }

    public SpanBuilder append(String placeholder, String value) {
        return replace(placeholder, value);
    }

    public SpanBuilder format(String placeholder, String value) {
        return replace(placeholder, value);
    }

    public SpanBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public SpanBuilder color(int color) {
        return setColor(color);
    }

    public SpanBuilder setForegroundColor(int color) {
        return setColor(color);
    }

    public SpanBuilder setTextColor(int color) {
        return setColor(color);
    }

    public SpanBuilder setTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public SpanBuilder setAlignment(Typeface typeface) {
        return setTypeface(typeface);
    }

    public SpanBuilder font(Typeface typeface) {
        return setTypeface(typeface);
    }

    public SpanBuilder setFont(Typeface typeface) {
        return setTypeface(typeface);
    }

    public SpanBuilder typeface(Typeface typeface) {
        return setTypeface(typeface);
    }

    public SpanBuilder setStyle(Typeface typeface) {
        return setTypeface(typeface);
    }

    /** Makes the piece tappable; the text view needs a LinkMovementMethod to deliver taps. */
    public SpanBuilder setClickListener(OnClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    /** Styles the piece from start (inclusive) to end (exclusive) instead of a replaced value. */
    public SpanBuilder setStart(int start) {
        this.start = start;
        return this;
    }

    public SpanBuilder setEnd(int end) {
        this.end = end;
        return this;
    }

    /** Text size of the piece in pixels; 0 keeps the size of the text around it. */
    public SpanBuilder setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public SpanBuilder setSize(int textSize) {
        return setTextSize(textSize);
    }

    /** Sets the colour and typeface on the piece; without a piece, on the whole text. */
    public SpannableStringBuilder apply() {
        int from = start < 0 ? 0 : start;
        int to = start < 0 ? builder.length() : end;
        if (color != null) {
            builder.setSpan(new ForegroundColorSpan(color), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (typeface != null) {
            builder.setSpan(new CustomTypefaceSpan(typeface, ""), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (textSize > 0) {
            builder.setSpan(new AbsoluteSizeSpan(textSize), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (clickListener != null) {
            final OnClickListener listener = clickListener;
            final String text = builder.subSequence(from, to).toString();
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick(widget, text);
                }

                @Override
                public void updateDrawState(android.text.TextPaint paint) {
                    // Keeps the piece's own colour rather than the link colour.
                }
            }, from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public SpannableStringBuilder build() {
        return apply();
    }

    public static SpannableStringBuilder build(CharSequence... pieces) {
        return join(pieces);
    }

    /** Adds value at the end of the text; it becomes the piece the next setters style. */
    public SpanBuilder append(String value) {
        start = builder.length();
        builder.append(value);
        end = builder.length();
        return this;
    }
}
