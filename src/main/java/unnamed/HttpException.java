/*
 * IOException for a failed HTTP request. The status code is kept only inside the message: for
 * example, 404 gives "Http request failed, status code: 404".
 */
package unnamed;

import java.io.IOException;

public final class HttpException extends IOException {
    private static final long serialVersionUID = 1L;

    public HttpException(int statusCode) {
        this("Http request failed", statusCode);
    }

    public HttpException(String message, int statusCode) {
        this(message, statusCode, null);
    }

    public HttpException(String message, int statusCode, Throwable cause) {
        super(message + ", status code: " + statusCode, cause);
    }
}
