package unnamed;

import android.graphics.Typeface;

/**
 * The typefaces a styled piece of text takes through SpanBuilder.setStyle / setAlignment: the
 * regular face for plain text, bold for the piece set against it.
 */
public final class StyleSpans {
    public static final Typeface REGULAR = Typeface.DEFAULT;
    public static final Typeface NORMAL = REGULAR;
    public static final Typeface BOLD = Typeface.DEFAULT_BOLD;
    public static final Typeface OPPOSITE = BOLD;

    private StyleSpans() {
    }
}
