package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Class này cho phép gắn bổ sung header vào để gửi lên server
 */
public class HeaderInterceptor3 implements Interceptor {
    /**
     * Lưu các header muốn gửi lên server
     */
    public Hashtable<String, String> headers = new Hashtable<>();

    /**
     * Hàm gắn header vào để gửi lên server
     *
     * @param key   key của header
     * @param value value của header
     */
    public void addHeader(String key, String value) {
        // Hashtable rejects a null key or value with NullPointerException. A repeated key replaces
        // the earlier value.
        this.headers.put(key, value);
    }

    public void removeHeader(String key) {
        this.headers.remove(key);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder builder = original.newBuilder();
        // Every stored header is put on every request. builder.header() replaces a header of the
        // same name already on the request, so Hashtable's unspecified key order does not matter.
        if (this.headers != null && this.headers.size() > 0) {
            Enumeration<String> enums = this.headers.keys();
            while (enums.hasMoreElements()) {
                String key = enums.nextElement();
                String value = this.headers.get(key);
                builder.header(key, value);
            }
        }

        final Request request = builder.build();
        final Response response = chain.proceed(request);
        response.code();

        return response;
    }
}
