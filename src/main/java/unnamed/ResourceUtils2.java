/*
 * Holds the application context in a static field set by init and serves strings, colours,
 * drawables and resources through it. Every getter goes through that one field.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Application-wide access to resources, for code that holds no context. init must run first
 * (LoShipApplication.onCreate).
 */
public class ResourceUtils2 {
    /**
     * This is the application context rather than the context passed in, so holding it statically
     * does not keep an activity alive.
     */
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Resources getResources() {
        return appContext.getResources();
    }

    public static String getString(int resId) {
        return appContext.getString(resId);
    }

    public static String getString(int resId, Object... args) {
        return appContext.getString(resId, args);
    }

    /**
     * Same as getString with arguments: both format through Context.getString.
     */
    public static String getFormattedString(int resId, Object... args) {
        return appContext.getString(resId, args);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(appContext, resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(appContext, resId);
    }
}
