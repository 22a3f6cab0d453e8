package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's emphasis typeface for spans and chips: the bold face of the default family (the app
 * ships no font files).
 */
public final class FontProvider {
    public static final FontProvider INSTANCE = new FontProvider();

    public Typeface getTypeface(Context context) {
        return Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
    }
}
