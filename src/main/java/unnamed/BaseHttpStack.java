/*
 * Base for HTTP stacks: subclasses implement executeRequest, and the final performRequest adapts
 * that result into an Apache HttpResponse for callers that use the HttpStack interface. The
 * adaptation copies the status code, every header and, when there is one, the body stream with its
 * length.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

/**
 * An HTTP stack abstraction.
 */
public abstract class BaseHttpStack implements HttpStack {
    /**
     * Performs an HTTP request with the given parameters.
     */
    public abstract HttpResponse executeRequest(
            Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError;

    /**
     * Runs {@link #executeRequest(Request, Map)} and converts its result to an Apache HTTP response.
     */
    @Deprecated
    @Override
    public final org.apache.http.HttpResponse performRequest(
            Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {

        // Any IOException or AuthFailureError from the subclass passes straight through to the
        // caller, and nothing is built.
        HttpResponse httpResponse = executeRequest(request, additionalHeaders);

        // The status line always reports HTTP/1.1 with an empty reason phrase, whatever the real
        // exchange was; only the numeric code comes from the subclass result.
        ProtocolVersion protocolVersion =
                new ProtocolVersion("HTTP", 1, 1);
        StatusLine responseStatus = new BasicStatusLine(protocolVersion,
                httpResponse.getStatusCode(), "");
        org.apache.http.HttpResponse response = new BasicHttpResponse(responseStatus);
        List<org.apache.http.Header> headers = new ArrayList<org.apache.http.Header>();
        for (Header header : httpResponse.getHeaders()) {
            headers.add(new BasicHeader(header.getName(), header.getValue()));

        }
        // Every header is copied in its original order, repeated names included, and setHeaders
        // fills the new response with exactly this array.
        response.setHeaders(headers.toArray(new org.apache.http.Header[headers.size()]));
        InputStream responseStream = httpResponse.getContent();
        // With no content stream no entity is set, so getEntity() on the returned response stays
        // null rather than holding an empty body.
        if (responseStream != null) {
            BasicHttpEntity entity = new BasicHttpEntity();
            entity.setContent(responseStream);
            // The length is taken as the subclass reported it, not measured from the stream.
            entity.setContentLength(httpResponse.getContentLength());
            response.setEntity(entity);

        }
        return response;
    }

}
