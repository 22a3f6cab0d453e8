package unnamed;

import android.content.Context;

import java.util.Objects;

public class ApiClient {
    public static Context appContext;
    public static ApiClient instance;
    public ImageUploader client;

    /**
     * This overwrites the static appContext each time a client is constructed.
     */
    public ApiClient(Context context) {
        appContext = context;
        this.client = new ImageUploader(context);
        AppInitializer.initialize(appContext);
    }

    /**
     * Only the first context is ever kept, and later contexts are ignored.
     */
    public static synchronized ApiClient getInstance(Context context) {
        ApiClient apiClient;
        synchronized (ApiClient.class) {
            if (instance == null) {
                instance = new ApiClient(context);
            }
            apiClient = instance;
        }
        return apiClient;
    }

    /**
     * Throws NullPointerException until getInstance(Context) has run once.
     */
    public static ApiClient getInstance() {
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
