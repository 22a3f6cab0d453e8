/*
 * Adds bold typeface spans and foreground-colour spans to a SpannableStringBuilder and returns the
 * same builder, so calls can be chained. A span can cover the whole text, the first or last
 * occurrence of a string, or the first occurrence of each of several strings. Every styling path
 * ends in applyBoldSpan and applyColorSpan, and both use exclusive-inclusive spans. A colour
 * resource id of -1 means bold only, and each method ending in $default turns bit 2 of its mask
 * into that -1.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import kotlin.text.StringsKt;
import lozi.loship_merchant.extension.CustomTypefaceSpan;

public final class SpanStyleUtils {
    /**
     * The start index is searched again for each bound, case-sensitively from index 0. Adding
     * spans does not change the text, so all four searches agree. For "Total 50k" with target
     * "50k" the range is 6 to 9.
     */
    public static final SpannableStringBuilder applyStyleToFirstMatch(SpannableStringBuilder spannableStringBuilder, String targetText, int colorResId) {
        applyBoldSpan(spannableStringBuilder, StringsKt.indexOf(spannableStringBuilder, targetText, 0, false), StringsKt.indexOf(spannableStringBuilder, targetText, 0, false) + targetText.length());
        if (colorResId != -1) {
            applyColorSpan(spannableStringBuilder, colorResId, StringsKt.indexOf(spannableStringBuilder, targetText, 0, false), StringsKt.indexOf(spannableStringBuilder, targetText, 0, false) + targetText.length());
        }
        return spannableStringBuilder;
    }

    
    public static final SpannableStringBuilder applyStyleToTexts(SpannableStringBuilder spannableStringBuilder, String[] strings, int color) {
        // Only the first occurrence of each keyword is styled. A keyword listed twice gets a
        // second span over the same range, and an empty array leaves the text unchanged.
        for (String keyword : strings) {
            applyBoldSpan(spannableStringBuilder, StringsKt.indexOf(spannableStringBuilder, keyword, 0, false), StringsKt.indexOf(spannableStringBuilder, keyword, 0, false) + keyword.length());
            if (color != -1) {
                applyColorSpan(spannableStringBuilder, color, StringsKt.indexOf(spannableStringBuilder, keyword, 0, false), StringsKt.indexOf(spannableStringBuilder, keyword, 0, false) + keyword.length());
            }
        }
        return spannableStringBuilder;
    }

    
    public static SpannableStringBuilder applyStyleToTexts$default(SpannableStringBuilder spannableStringBuilder, String[] strings, int colorResId, int mask, Object marker) {
        // bit 2 of mask set: no color given, bold only
        applyStyleToTexts(spannableStringBuilder, strings, (mask & 2) != 0 ? -1 : colorResId);
        return spannableStringBuilder;
    }

    public static SpannableStringBuilder applyStyleToFirstMatch$default(SpannableStringBuilder spannableStringBuilder, String targetText, int colorResId, int mask, Object marker) {
        // With mask 2 the given colour is dropped and only bold is applied. With mask 0 the colour
        // is kept. The marker argument is never read.
        if ((mask & 2) != 0) {
            colorResId = -1;
        }
        return applyStyleToFirstMatch(spannableStringBuilder, targetText, colorResId);
    }

    public static final SpannableStringBuilder applyStyleToLastMatch(SpannableStringBuilder spannableStringBuilder, String targetText, int colorResId) {
        // lastIndexOf searches backward from the last index, so the final occurrence is styled. In
        // "a-b-a" with target "a" the range is 4 to 5.
        applyBoldSpan(spannableStringBuilder, StringsKt.lastIndexOf(spannableStringBuilder, targetText, StringsKt.getLastIndex(spannableStringBuilder), false), StringsKt.lastIndexOf(spannableStringBuilder, targetText, StringsKt.getLastIndex(spannableStringBuilder), false) + targetText.length());
        if (colorResId != -1) {
            applyColorSpan(spannableStringBuilder, colorResId, StringsKt.lastIndexOf(spannableStringBuilder, targetText, StringsKt.getLastIndex(spannableStringBuilder), false), StringsKt.lastIndexOf(spannableStringBuilder, targetText, StringsKt.getLastIndex(spannableStringBuilder), false) + targetText.length());
        }
        return spannableStringBuilder;
    }

    public static SpannableStringBuilder applyStyleToLastMatch$default(SpannableStringBuilder spannableStringBuilder, String targetText, int colorResId, int mask, Object marker) {
        // The same mask rule applies here: if bit 2 is set, the text gets bold only.
        if ((mask & 2) != 0) {
            colorResId = -1;
        }
        return applyStyleToLastMatch(spannableStringBuilder, targetText, colorResId);
    }

    /**
     * Each call adds a new span object, so styling the same range twice stacks two spans instead
     * of replacing one.
     */
    public static final void applyBoldSpan(SpannableStringBuilder spannableStringBuilder, int start, int end) {
        Typeface parseBold = SpanAlignment.BOLD;
        // Text typed at the end of the range picks up the
        // style and text inserted at its start does not.
        spannableStringBuilder.setSpan(new CustomTypefaceSpan(parseBold, null, 2, null), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    public static final void applyColorSpan(SpannableStringBuilder spannableStringBuilder, int colorResId, int start, int end) {
        // The resource id is turned into a colour value once, here, and the span keeps that value.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils2.getColor(colorResId)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    public static final SpannableStringBuilder applyBoldAndColor(SpannableStringBuilder spannableStringBuilder, int colorResId) {
        // The range covers the text as it is now. On an empty builder it is 0 to 0.
        applyBoldSpan(spannableStringBuilder, 0, spannableStringBuilder.length());
        if (colorResId != -1) {
            applyColorSpan(spannableStringBuilder, colorResId, 0, spannableStringBuilder.length());
        }
        return spannableStringBuilder;
    }

    /** Colours the whole current text (no bold). */
    public static final SpannableStringBuilder colorAll(SpannableStringBuilder spannableStringBuilder, int colorResId) {
        applyColorSpan(spannableStringBuilder, colorResId, 0, spannableStringBuilder.length());
        return spannableStringBuilder;
    }

    /** Colours the first occurrence of targetText only; text without it is left as is. */
    public static final SpannableStringBuilder colorText(SpannableStringBuilder spannableStringBuilder, String targetText, int colorResId) {
        // String.indexOf is case-sensitive and returns -1 when the target is absent, and the check
        // below turns that into no span.
        int start = spannableStringBuilder.toString().indexOf(targetText);
        if (start >= 0) {
            applyColorSpan(spannableStringBuilder, colorResId, start, start + targetText.length());
        }
        return spannableStringBuilder;
    }
}
