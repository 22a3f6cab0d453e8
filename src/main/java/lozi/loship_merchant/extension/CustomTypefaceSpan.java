/*
 * A text span that forces one Typeface onto the paint for both drawing and measuring. When the
 * paint's current style asks for bold or italic that the new typeface lacks, it fakes them with
 * fake-bold text or a skew.
 */
package lozi.loship_merchant.extension;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import kotlin.jvm.internal.Intrinsics;
import unnamed.NumberUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CustomTypefaceSpan extends TypefaceSpan {
    public final Typeface typeface;

    /**
     * Default-argument constructor: when bit 2 of mask is set, family is replaced with an empty
     * string.
     */
    public CustomTypefaceSpan(Typeface newType, String family, int mask, DefaultConstructorMarker marker) {
        this(newType, (mask & 2) != 0 ? "" : family);
    }

    public final void applyTypeface(Paint paint, Typeface typeface) {
        Typeface currentTypeface = paint.getTypeface();
        int currentStyle = NumberUtils.toInt(currentTypeface == null ? null : Integer.valueOf(currentTypeface.getStyle()));
        // Style bits the paint wants but the typeface lacks; e.g. current BOLD_ITALIC (3) and
        // typeface BOLD (1) give 3 & ~1 = 2, so only italic is faked.
        int fakeStyle = (currentStyle & ~typeface.getStyle());
        if ((fakeStyle & 1) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fakeStyle & 2) != 0) {
            // A negative horizontal skew slants glyphs to the right, imitating italic.
            paint.setTextSkewX(-0.25F);
        }
        paint.setTypeface(typeface);

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        // Measuring uses the same typeface as drawing, so measured widths match the drawn text.
        applyTypeface(paint, typeface);
    }

    public CustomTypefaceSpan(Typeface newType, String family) {
        super(family);
        Intrinsics.checkNotNullParameter(newType, "newType");
        Intrinsics.checkNotNullParameter(family, "family");
        typeface = newType;
    }
}
