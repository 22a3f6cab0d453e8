/*
 * Uploads image files as multipart requests and supplies the request headers. The constructor
 * stores the context statically and builds the request dispatcher at once. getHttpClient and
 * getHeaders each build their value on first use and reuse it after that. uploadImage sends the
 * file, its length, the caller's params and the headers through the cached dispatcher. It reports
 * back through the ValueBinder: a success binds a string, and a failure sets a callback.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ImageUploader {


    /**
     * Static, so each construction replaces the context that every instance uses for
     * cache-directory and package lookups.
     */
    public static Context appContext;

    public ImageUploader(Context context) {
        appContext = context;
        httpClient = getHttpClient();
    }

    public RequestDispatcher httpClient;
    public Map<String, String> headers;

    /**
     * Built once under the instance lock. The access token is read from preferences on that first
     * call, and later calls return the same map with that token.
     */
    public final synchronized Map<String, String> getHeaders() {
        if (headers == null) {
            headers = new HashMap<>();
            headers.put("X-Pea-Version", "1.9.253");
            headers.put("X-Latte-Version", "1.0.1");
            headers.put("X-Access-Token", LoshipPreferences.requireInstance().getAccessToken());
            headers.put("X-Lozi-Client", "20");
        }

        return headers;
    }

    public RequestDispatcher getHttpClient() {
        // Builds the dispatcher only once. It uses a disk cache in a subdirectory of the app cache
        // directory, sized by 200 * 1024 * 1024 = 209,715,200, over a network adapter, and d() is
        // called before it is stored.
        if (httpClient == null) {
            File cacheDir = new File(appContext.getCacheDir(), "lozi");

            try {
                String packageName = appContext.getPackageName();
                PackageInfo info = appContext.getPackageManager().getPackageInfo(packageName, 0);
                String userAgent = packageName + "/" + info.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
            }
            ClientStack clientStack = new ClientStack();
            NetworkAdapter network = new NetworkAdapter(clientStack);
            RequestDispatcher dispatcher = new RequestDispatcher(new DiskBackedCache(cacheDir, 200 * 1024 * 1024), network);
            dispatcher.d();
            httpClient = dispatcher;
        }
        return httpClient;
    }

    /**
     * Builds a new dispatcher with its own cache on every call. uploadImage uses the cached
     * httpClient, not this method.
     */
    public RequestDispatcher createHttpClient() {
        File cacheDir = new File(appContext.getCacheDir(), "lozi");

        try {
            String packageName = appContext.getPackageName();
            PackageInfo info = appContext.getPackageManager().getPackageInfo(packageName, 0);
            String userAgent = packageName + "/" + info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        ClientStack clientStack = new ClientStack();
        NetworkAdapter network = new NetworkAdapter(clientStack);
        RequestDispatcher dispatcher = new RequestDispatcher(new DiskBackedCache(cacheDir, 200 * 1024 * 1024), network);
        dispatcher.d();
        return dispatcher;
    }

    public void uploadImage(File file, Map<String, String> extraParams, final ValueBinder<String> resultLiver3) {
        MultipartUploadRequest request = new MultipartUploadRequest<UploadResponse>(
                "https://upload.example/v1.2/upload/images",
                UploadResponse.class,
                error -> {
                    String message = "failed" + error.getMessage();
                    ValueBinder.Callback callback = new ValueBinder.Callback("");
                    // onResult gets false when the error is a NetworkFailure and true for any
                    // other error. The callback is then handed to the binder instead of a value
                    // being bound.
                    callback.onResult(!(error instanceof NetworkFailure));

                    resultLiver3.setCallback(callback);
                },
                response -> {
                    // Only the a() value of the first element is bound, and nothing is bound when
                    // that value is null.
                    if (response.a().get(0).a() != null)
                        resultLiver3.bind(response.a().get(0).a());
                },
                (file),
                file.length(),
                extraParams,
                getHeaders(),
                "files",
                (bytesWritten, totalSize) -> {
                    String progress = bytesWritten + " | " + totalSize;
                });
        // Sent through the cached dispatcher, so uploads share one cache and queue.
        getHttpClient().a(request);
    }



}
