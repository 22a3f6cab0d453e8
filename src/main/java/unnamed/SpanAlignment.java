package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

/**
 * The typefaces that styled text pieces use: regular for plain text, medium and bold for the
 * pieces that stand out.
 */
public final class SpanAlignment {
    public static final Typeface NORMAL = Typeface.DEFAULT;
    public static final Typeface DEFAULT = NORMAL;
    public static final Typeface defaultTypeface = NORMAL;
    public static final Typeface typeface = NORMAL;
    public static final Typeface MEDIUM = Typeface.create("sans-serif-medium", Typeface.NORMAL);
    public static final Typeface BOLD = Typeface.DEFAULT_BOLD;
    public static final Typeface HIGHLIGHT = BOLD;
    public static final Typeface alignment = BOLD;

    private SpanAlignment() {
    }

    /** The typeface for a text view: bold when its android:textStyle asks for bold. */
    public static Typeface fontFor(Context context, AttributeSet attrs) {
        int style = attrs == null ? Typeface.NORMAL
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", Typeface.NORMAL);
        return (style & Typeface.BOLD) != 0 ? BOLD : NORMAL;
    }
}
