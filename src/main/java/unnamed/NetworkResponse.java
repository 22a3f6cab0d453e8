/*
 * An immutable result of a network request, holding the status code, body bytes, a not-modified
 * flag, elapsed time, and headers in two forms. The shorter constructors all end up in the
 * six-argument one. They derive whichever header form is missing through toAllHeaders or
 * toHeaders, so both forms describe the same headers. The list form can keep repeated names, while
 * the map form holds one value per name, matched case-insensitively.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NetworkResponse {

    public final int statusCode;

    public final byte[] data;

    public final boolean notModified;

    public final long networkTimeMs;

    public final Map<String, String> headers;

    public final List<Header> allHeaders;

    /**
     * A null map stays null, and an empty map gives the shared empty list. Otherwise each entry
     * becomes one Header, in the map's iteration order.
     */
    public static List<Header> toAllHeaders(Map<String, String> headers) {
        if (headers == null) {
            return null;
        } else if (headers.isEmpty()) {
            return Collections.emptyList();
        } else {
            List<Header> allHeaders = new ArrayList<>(headers.size());
            Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, String> header = iterator.next();
                allHeaders.add(new Header(header.getKey(), header.getValue()));
            }

            return allHeaders;
        }
    }

    public static Map<String, String> toHeaders(List<Header> allHeaders) {
        if (allHeaders == null) {
            return null;
        } else if (allHeaders.isEmpty()) {
            return Collections.emptyMap();
        } else {
            // Case-insensitive keys let a lookup for "content-type" find "Content-Type". When a
            // name repeats in the list, the later header's value replaces the earlier one.
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            Iterator<Header> iterator = allHeaders.iterator();

            while (iterator.hasNext()) {
                Header header = iterator.next();
                headers.put(header.getName(), header.getValue());
            }

            return headers;
        }
    }

    @Deprecated
    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers, boolean notModified, long networkTimeMs) {
        this(statusCode, data, headers, toAllHeaders(headers), notModified, networkTimeMs);
    }

    public NetworkResponse(int statusCode, byte[] data, boolean notModified, long networkTimeMs, List<Header> allHeaders) {
        this(statusCode, data, toHeaders(allHeaders), allHeaders, notModified, networkTimeMs);
    }

    @Deprecated
    public NetworkResponse(byte[] data, Map<String, String> headers) {
        // Assumes status 200, a response that is not marked not-modified, and zero network time.
        this(200, data, headers, false, 0L);
    }

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers, List<Header> allHeaders, boolean notModified, long networkTimeMs) {
        this.data = data;
        this.headers = headers;
        if (allHeaders == null) {
            this.allHeaders = null;
        } else {
            // Wrapped read-only, so callers cannot change it through this object. Changes made to
            // the passed list still show through the view.
            this.allHeaders = Collections.unmodifiableList(allHeaders);
        }

        this.notModified = notModified;
        this.statusCode = statusCode;
        this.networkTimeMs = networkTimeMs;
    }
}
