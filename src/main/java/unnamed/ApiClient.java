/*
 * Builds one shared Retrofit client and header interceptor in init(Context), and hands out service
 * proxies from them. createService throws until init has run, while the header setters do nothing
 * before then. init sets one-minute read and connect timeouts and adds the header interceptor,
 * plus a logging interceptor when FeatureFlags.enabled is on. It then sets the app version name as
 * a header, falling back to "1.0", along with fixed client headers.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Both stay null until init runs; a second init replaces them, and services created earlier
     * keep the old client.
     */
    public static Retrofit retrofit;
    public static HeaderInterceptor headerInterceptor;


    public static void setAccessToken(String str) {
        HeaderInterceptor headerInterceptor = ApiClient.headerInterceptor;
        if (headerInterceptor == null) {
            return;
        }
        headerInterceptor.setHeader("X-Access-Token", str);
    }

    /**
     * Each call builds a fresh proxy from whatever instance init stored most recently.
     */
    public static <S> S createService(Class<S> cls) {
        Retrofit retrofit = ApiClient.retrofit;
        if (retrofit != null) {
            return retrofit.create(cls);
        }
        throw new IllegalStateException("Must call init() before use");
    }

    public static void init(Context context) {
        headerInterceptor = new HeaderInterceptor();
        OkHttpClient.Builder readTimeout = new OkHttpClient.Builder().readTimeout(1, TimeUnit.MINUTES);
        OkHttpClient.Builder connectTimeout = readTimeout.connectTimeout(1, TimeUnit.MINUTES);

        // OkHttp runs interceptors in the order they are added, so the header interceptor runs
        // ahead of the optional logging one.
        connectTimeout.addInterceptor(headerInterceptor);
        if (FeatureFlags.enabled) {
            connectTimeout.addInterceptor(new LoggingInterceptor());
        }
        OkHttpClient client = connectTimeout.build();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE);
        gsonBuilder.create();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://api.example/v4/");
        builder.client(client);
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create());
        retrofit = builder.build();


        String str = "1.0";
        try {
            // If the lookup fails, the "1.0" default stays and only the stack trace is printed.
            str = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // The client built above already holds this interceptor object, so headers set after the
        // build still go through it.
        headerInterceptor.setHeader("X-Pea-Version", str);
        headerInterceptor.setHeader("X-Lozi-Client", String.format("%s", 20));
        headerInterceptor.setHeader("X-Lozi-App-Client", "23");
    }

    public static void clearAccessToken() {
        removeHeader("X-Access-Token");
    }

    public static void removeHeader(String str) {
        HeaderInterceptor headerInterceptor = ApiClient.headerInterceptor;
        if (headerInterceptor != null) {
            headerInterceptor.removeHeader(str);
        }
    }

    public static void setLanguage(String str) {
        HeaderInterceptor headerInterceptor = ApiClient.headerInterceptor;
        if (headerInterceptor == null) {
            return;
        }
        headerInterceptor.setHeader("X-Language", str);
    }
}
