/*
 * Supplies HTTP headers whose values come from factories and are only resolved on the first
 * getHeaders call. Each header name maps to a list of HeaderFactory objects. On resolution, their
 * non-empty values are joined with commas, and names whose joined value is empty are dropped. The
 * resolved map is built once under double-checked locking, then shared read-only. The Builder
 * starts from a default map that holds a sanitized User-Agent when the system property is set.
 * StringHeader is the fixed-value factory used for that default.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LazyHeaders implements HeadersProvider {
    /**
     * Read-only view over the name-to-factories map. Writing through it throws
     * UnsupportedOperationException.
     */
    public final Map<String, List<HeaderFactory>> headers;
    /**
     * Stays null until the first getHeaders call. It is volatile so that other threads see the
     * fully built map once the reference is published.
     */
    public volatile Map<String, String> resolvedHeaders;

    public LazyHeaders(Map<String, List<HeaderFactory>> headers) {
        this.headers = Collections.unmodifiableMap(headers);
    }

    @Override
    public Map<String, String> getHeaders() {
        // The outer check skips locking after the first resolution. The inner check stops a second
        // thread that waited on the lock from generating the map again.
        if (resolvedHeaders == null) {
            synchronized (this) {
                if (resolvedHeaders == null) {
                    resolvedHeaders = Collections.unmodifiableMap(generateHeaders());
                }
            }
        }

        return resolvedHeaders;
    }

    /**
     * Joins the non-empty factory values with commas. Factories returning "a", "" and "b" give
     * "a,b". A null value is skipped too, because TextUtils.isEmpty treats null as empty. An empty
     * list gives "".
     */
    public final String getSafeValue(List<HeaderFactory> factories) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0, size = factories.size(); i < size; i++) {
            HeaderFactory factory = factories.get(i);
            String value = factory.getValue();
            if (!TextUtils.isEmpty(value)) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(value);
            }
        }
        return sb.toString();
    }

    /**
     * Calls every factory of every name, so this is the point where lazy values are actually
     * computed. A name whose factories all yield empty values is left out of the result.
     */
    public final Map<String, String> generateHeaders() {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, List<HeaderFactory>> entry : headers.entrySet()) {
            String value = getSafeValue(entry.getValue());
            if (!TextUtils.isEmpty(value)) {
                result.put(entry.getKey(), value);
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashCode look only at the factory map, so it makes no difference whether
        // either instance has resolved its headers yet.
        if (o instanceof LazyHeaders) {
            LazyHeaders other = (LazyHeaders) o;
            return headers.equals(other.headers);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return headers.hashCode();
    }

    @Override
    public String toString() {
        return "LazyHeaders{"
                + "headers=" + headers
                + '}';
    }

    public static final class Builder {
        /**
         * This must stay declared above the static block, because static initializers run in text
         * order and the block reads this value.
         */
        public static final String DEFAULT_USER_AGENT = getSanitizedUserAgent();
        public static final Map<String, List<HeaderFactory>> DEFAULT_HEADERS;
        /**
         * Each new builder points at the shared unmodifiable default map, and build passes that
         * same map into the new LazyHeaders.
         */
        public Map<String, List<HeaderFactory>> headers = DEFAULT_HEADERS;

        static {
            Map<String, List<HeaderFactory>> result =
                    new HashMap<>(2);
            // When the property is missing or empty, the defaults hold no User-Agent entry at all,
            // so the default map is empty.
            if (!TextUtils.isEmpty(DEFAULT_USER_AGENT)) {
                result.put("User-Agent", Collections.<HeaderFactory>singletonList(
                        new StringHeader(DEFAULT_USER_AGENT)));
            }
            DEFAULT_HEADERS = Collections.unmodifiableMap(result);
        }

        public LazyHeaders build() {
            return new LazyHeaders(headers);
        }

        /**
         * Returns the property unchanged when it is null or empty. Otherwise it returns a copy of
         * the same length with characters replaced as described below.
         */
        public static String getSanitizedUserAgent() {
            String defaultUserAgent = System.getProperty("http.agent");
            if (!TextUtils.isEmpty(defaultUserAgent)) {
                int length = defaultUserAgent.length();
                StringBuilder sb = new StringBuilder(defaultUserAgent.length());
                for (int i = 0; i < length; i++) {
                    char c = defaultUserAgent.charAt(i);
                    // Keeps tab and the printable ASCII range 0x20 to 0x7e, and replaces every
                    // other character with '?'. For example, "Agent\n1" becomes "Agent?1".
                    if ((c > 0x1f || c == '\t') && c < 0x7f) {
                        sb.append(c);
                    } else {
                        sb.append('?');
                    }
                }
                defaultUserAgent = sb.toString();
            }
            return defaultUserAgent;
        }
    }

    /**
     * Factory that always returns the value given at construction. It is compared and hashed by
     * that value.
     */
    public static final class StringHeader implements HeaderFactory {
        public final String value;

        public StringHeader(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof StringHeader) {
                StringHeader other = (StringHeader) o;
                return value.equals(other.value);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return "StringHeaderFactory{" +
                    "value='" + value + '\'' +
                    '}';
        }
    }
}
