/*
 * A text span that applies a given Typeface object, rather than a family looked up by name, both
 * when text is measured and when it is drawn.
 */
package lozi.loship_merchant.utils.spannable;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {
    public final Typeface mTypeface;

    /**
     * The family string goes only to the superclass; both overrides apply the Typeface instead.
     */
    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        mTypeface = type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, mTypeface);
    }

    /**
     * Setting the typeface here as well keeps the width used for layout equal to the width that is
     * drawn.
     */
    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, mTypeface);
    }

    public static void applyTypeface(Paint paint, Typeface tf) {
        paint.setTypeface(tf);
    }
}
