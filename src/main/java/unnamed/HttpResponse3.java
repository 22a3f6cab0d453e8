/*
 * Holds an HTTP status code and the connection it came from, and disconnects that connection on
 * the first close only.
 */
package unnamed;

import java.io.Closeable;
import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicBoolean;

public class HttpResponse3 implements Closeable {
    /**
     * Shared status-0 value with no connection: isSuccessful returns false and close only sets the
     * flag.
     */
    public static final HttpResponse3 EMPTY = new HttpResponse3(0, "", "", null);

    public final int statusCode;
    public final HttpURLConnection connection;
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public HttpResponse3(int statusCode, String encoding, String mimeType, HttpURLConnection connection) {
        this.statusCode = statusCode;
        this.connection = connection;
    }

    public boolean isSuccessful() {
        // Any 2xx code counts: 204 passes, while 199 and 300 fail.
        return 200 <= statusCode && statusCode <= 299;
    }

    @Override
    public void close() {
        // compareAndSet lets only the first close, from any thread, disconnect.
        if (closed.compareAndSet(false, true) && connection != null) {
            connection.disconnect();
        }
    }
}
