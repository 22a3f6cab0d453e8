/*
 * Builds styled text in which each appended string carries its own typeface span, or in which one
 * default typeface span covers the whole text.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import lozi.loship_merchant.utils.spannable.CustomTypefaceSpan;

public class FontSpanBuilder extends SpannableStringBuilder {
    public FontSpanBuilder() {
        super();
    }

    public void appendFont(String text, Typeface typeface) {
        // Start is read before append so the span covers only the new text: with 5 characters
        // present, appending "abc" spans 5 to 8. EXCLUSIVE_INCLUSIVE also styles text later
        // inserted at the span's end.
        int startIndex = length();
        int endIndex = length() + text.length();
        append(text);
        setSpan(new CustomTypefaceSpan("", typeface), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    public FontSpanBuilder(CharSequence source) {
        super(source);
    }

    public FontSpanBuilder applyDefaultFont() {
        setSpan(
                new CustomTypefaceSpan("", SpanAlignment.defaultTypeface),
                0, length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return this;
    }
}
