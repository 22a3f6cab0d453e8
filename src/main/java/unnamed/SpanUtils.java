/*
 * Helpers that apply a bold or color span across a whole text, and that join spannable texts while
 * keeping their spans.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public final class SpanUtils {

    public static final SpannableString bold(CharSequence s) {
        return applySpan(s, new StyleSpan(Typeface.BOLD));
    }

    public static final SpannableString colored(int color, CharSequence s) {
        return applySpan(s, new ForegroundColorSpan(color));
    }

    public static final SpannableString concat(SpannableString text, SpannableString s) {
        return new SpannableString(TextUtils.concat(text, s));
    }

    public static final SpannableString concat(SpannableString text, String s) {
        return new SpannableString(TextUtils.concat(text, s));
    }

    public static final SpannableString applySpan(CharSequence sequence, Object span) {
        SpannableString ss;
        // A String is wrapped in a new SpannableString, and a SpannableString is styled in place
        // and returned. Any other CharSequence, such as a SpannedString, is replaced by an empty
        // SpannableString, so its text is lost.
        if (sequence instanceof String) {
            ss = new SpannableString(sequence);
        } else {
            ss = sequence instanceof SpannableString ? (SpannableString)sequence : null;
            if (ss == null) {
                ss = new SpannableString("");
            }
        }

        // Exclusive-exclusive bounds mean that text later inserted at either end does not take
        // this span.
        ss.setSpan(span, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
