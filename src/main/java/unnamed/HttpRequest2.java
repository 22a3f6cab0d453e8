/*
 * Describes one HTTP request whose fields are copied from a Builder: method, URL, headers, an
 * optional body source, connect and read timeouts, and a list of request parameters. A caller
 * starts with builder(method, url), chains the setters and calls build(), and the constructor
 * reads every value back from the builder. getBodyText turns the parameter list into text by
 * encoding each part as UTF-8 and concatenating the results in list order.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpRequest2 {

    public final HttpMethod method;
    public final String url;
    public final Map<String, String> headers;
    public final ByteSource3 body;
    public final int connectTimeout;
    public final int readTimeout;
    public final List<RequestParam> parts;

    public HttpRequest2(Builder builder) {
        this.method = builder.getMethod();
        this.url = builder.getUrl();
        // The header map and parts list are the builder's own objects rather than copies, so
        // changes made through the builder after build() also appear in this request.
        this.headers = builder.getHeaders();
        this.body = builder.getBody();
        this.parts = builder.getParts();
        this.connectTimeout = builder.getConnectTimeout();
        this.readTimeout = builder.getReadTimeout();
    }

    public static Builder builder(HttpMethod method, String url) {
        return new Builder(method, url);
    }

    public ByteSource3 getBody() {
        return body;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public HttpMethod getMethod() {
        return method;
    }

    /**
     * The output holds only what each part's encode returns, with nothing added between parts; an
     * empty parts list gives an empty string.
     */
    public String getBodyText() {
        StringBuilder result = new StringBuilder();
        for (RequestParam part : parts) {
            result.append(partText(part));
        }
        return result.toString();
    }

    /**
     * A part whose encoding throws UnsupportedEncodingException contributes an empty string and
     * its exception text is logged, so one bad part never aborts getBodyText.
     */
    public final String partText(RequestParam part) {
        String result;
        try {
            result = part.encode("UTF-8");
        } catch (UnsupportedEncodingException e) {
            result = "";
            Logger.log(e.toString());
        }
        return result;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public String getUrl() {
        return url;
    }

    public static class Builder {
        public final HttpMethod method;
        public final String url;
        public final Map<String, String> headers = new HashMap<>();
        public final List<RequestParam> parts = new ArrayList<>();
        public ByteSource3 body;
        /**
         * Timeouts that are never set keep the int default of 0, and that 0 is copied into the
         * request.
         */
        public int connectTimeout;
        public int readTimeout;

        public Builder(HttpMethod method, String url) {
            this.method = method;
            this.url = url;
        }

        public Builder setBody(ByteSource3 body) {
            this.body = body;
            return this;
        }

        /**
         * Headers go into a HashMap, so setting the same name twice keeps only the last value, and
         * insertion order is not kept.
         */
        public Builder header(String name, String val) {
            headers.put(name, val);
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public HttpRequest2 build() {
            return new HttpRequest2(this);
        }

        public ByteSource3 getBody() {
            return body;
        }

        public int getConnectTimeout() {
            return connectTimeout;
        }

        public Map<String, String> getHeaders() {
            return headers;
        }

        public HttpMethod getMethod() {
            return method;
        }

        public List<RequestParam> getParts() {
            return parts;
        }

        public int getReadTimeout() {
            return readTimeout;
        }

        public String getUrl() {
            return url;
        }
    }
}
