/*
 * Keeps one shared instance for the process. On construction it stores the given Context in a
 * static field, builds an ImageUploader from it and runs AppInitializer. Call getInstance(Context)
 * before the no-argument getInstance, which throws NullPointerException while no instance exists.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public class ApiClient3 {
    public static Context appContext;
    public static ApiClient3 instance;
    public ImageUploader client;

    public ApiClient3(Context context) {
        appContext = context;
        this.client = new ImageUploader(context);
        AppInitializer.initialize(appContext);
    }

    /**
     * The context is used only on the first call. Later calls return the existing instance
     * unchanged.
     */
    public static synchronized ApiClient3 getInstance(Context context) {
        ApiClient3 apiClient;
        synchronized (ApiClient3.class) {
            if (instance == null) {
                instance = new ApiClient3(context);
            }
            apiClient = instance;
        }
        return apiClient;
    }

    public static ApiClient3 getInstance() {
        Objects.requireNonNull(instance, "LoziManager is null!");
        return instance;
    }

    public Context getContext() {
        return appContext;
    }

    public ImageUploader getClient() {
        return this.client;
    }
}
