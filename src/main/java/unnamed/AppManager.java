package unnamed;

import android.content.Context;

/**
 * The one app-wide manager, created at start-up with the application context.
 */
public class AppManager {
    private static AppManager instance;

    private final Context context;

    private AppManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AppManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppManager(context);
        }
        return instance;
    }
}
