/*
 * Immutable HTTP response that holds a status code, a header list, and an optional body stream
 * with its length.
 */
package unnamed;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class HttpResponse2 {
    public final InputStream body;
    public final int contentLength;
    public final List<Header2> headers;
    public final int statusCode;

    public HttpResponse2(int statusCode, List<Header2> headers) {
        // A response without a body: the content length is -1 and the body is null.
        this(statusCode, headers, -1, null);
    }

    public final InputStream getBody() {
        return this.body;
    }

    public final int getContentLength() {
        return this.contentLength;
    }

    public final List<Header2> getHeaders() {
        // Returns a read-only view rather than a copy, so later changes to the list passed in
        // still show through.
        return Collections.unmodifiableList(this.headers);
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public HttpResponse2(int statusCode, List<Header2> headers, int bodySize, InputStream body) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.contentLength = bodySize;
        this.body = body;
    }
}
