package unnamed;

import android.content.Context;

/**
 * Holds the application context for code that has none of its own.
 */
public class ContextProvider {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
