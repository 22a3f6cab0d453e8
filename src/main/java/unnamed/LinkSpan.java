package unnamed;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Puts a text in place of a keyword ("%s") inside a SpannableStringBuilder, in the given colour
 * and typeface, when apply() is called. The builder is changed in place.
 */
public final class LinkSpan {
    public final SpannableStringBuilder builder;
    public String keyword;
    public String text;
    public Typeface typeface;
    public Integer color;

    private LinkSpan(SpannableStringBuilder builder) {
        this.builder = builder;
    }

    public static LinkSpan create(SpannableStringBuilder builder) {
        return new LinkSpan(builder);
    }

    public LinkSpan setKeywordAndText(String keyword, String text) {
        this.keyword = keyword;
        this.text = text;
        return this;
    }

    public LinkSpan setTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public LinkSpan setColor(int color) {
        this.color = color;
        return this;
    }

    /** Does nothing when the keyword is not in the text. */
    public void apply() {
        if (keyword == null || text == null) {
            return;
        }
        int start = builder.toString().indexOf(keyword);
        if (start < 0) {
            return;
        }
        builder.replace(start, start + keyword.length(), text);
        int end = start + text.length();
        if (color != null) {
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (typeface != null) {
            builder.setSpan(new StyleSpan(typeface.getStyle()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
