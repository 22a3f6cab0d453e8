/*
 * Keeps one process-wide Retrofit client and the header interceptor that stamps requests with
 * shared headers. init must run first: it creates the interceptor, wires it into an OkHttp client
 * with one-minute read and connect timeouts, builds Retrofit with a Gson converter and an RxJava2
 * call adapter, then sets the fixed client headers. The static setters then add or remove headers
 * on that interceptor, so later requests carry them.
 */
package unnamed;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import lozi.loship_merchant.common.NativeLib;
import lozi.ship.model.ShipServiceModel;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Static holder for one Retrofit instance and one header interceptor. Every header setter silently
 * does nothing until init() has created the interceptor.
 */
public class ApiClient2 {
    public static Retrofit retrofit;
    public static HeaderInterceptor3 headerInterceptor;

    public static void setAccessToken(String accessToken) {

        // clearAccessToken removes this same X-Access-Token key.
        if(headerInterceptor == null)
            return;
        headerInterceptor.addHeader("X-Access-Token", accessToken);
    }

    public static void clearAccessToken() {
        removeHeader("X-Access-Token");
    }

    public static void removeHeader(String key) {
        if(headerInterceptor != null) {
            headerInterceptor.removeHeader(key);
        }
    }

    public static void setLanguage(String language){
        if(headerInterceptor == null)
            return;
        headerInterceptor.addHeader("X-Language", language);
    }

    public static void setClientToken() {
        // The token is the raw key "client|timestamp", a dot, then a signature of that raw key
        // made with the native secret; for client 20 at time t the raw key is "20|t". Each call
        // takes a fresh timestamp.
        int client = 20;
        long timestamp = System.currentTimeMillis();

        String rawKey = String.format("%d|%d", client, timestamp);
        String token = String.format("%s.%s", rawKey, SignatureUtil.sign(NativeLib.secretKeyFromJNI(), rawKey));

        if(headerInterceptor == null)
            return;
        headerInterceptor.addHeader("X-Lozi-Client-Token", token);
    }

    public static void setServiceHeader(int categoryId) {
        int current;
        // The category id is mapped to a service header id before the null check, so this lookup
        // runs even before init.
        current = ShipServiceModel.getById(categoryId).getHeaderId();
        if(headerInterceptor == null)
            return;
        headerInterceptor.addHeader("X-Loship-Service", String.valueOf(current));
    }

    public static void setServiceHeaderAndCategory(int categoryId){
        int current;
        current = ShipServiceModel.getById(categoryId).getHeaderId();
        if(headerInterceptor == null)
            return;
        headerInterceptor.addHeader("X-Loship-Service", String.valueOf(current));
        headerInterceptor.addHeader("SupperCategoryId", "11");
    }

    /**
     * Throws until init() has assigned retrofit.
     */
    public static <S> S createService(Class<S> serviceClass) {
        if(retrofit == null)
            throw new IllegalStateException("Must call init() before use");
        return retrofit.create(serviceClass);
    }

    public static void init() {
        // Calling init again replaces the interceptor, so headers set on the old one, such as the
        // access token, are not carried over.
        headerInterceptor = new HeaderInterceptor3();

        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(1, TimeUnit.MINUTES)
                .connectTimeout(1, TimeUnit.MINUTES)
                .addInterceptor(headerInterceptor)
                .build();

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE);
        gsonBuilder.create();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://api.example/v7.1/");
        builder.client(client);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofit = builder.build();

        // The fixed client headers are added after the interceptor is attached to the client.
        headerInterceptor.addHeader("X-Pea-Version", "1.9.253");
        headerInterceptor.addHeader("X-Lozi-Client",  "20");
        headerInterceptor.addHeader("X-Lozi-App-Client", "23");
    }
}
