/*
 * Key-value cache contract whose entries hold the response bytes, the etag, the server date, the
 * headers and two expiry times compared against System.currentTimeMillis.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public interface Cache {

    Entry get(String key);

    void put(String key, Entry entry);

    void clear();

    class Entry {
        public byte[] data;
        public String etag;
        public long serverDate;
        public long ttl;
        public long softTtl;
        public List<Header2> allHeaders;

        /**
         * Defaults to an empty immutable map, so a reader needs no null check.
         */
        public Map<String, String> responseHeaders = Collections.emptyMap();

        /**
         * Expired only once ttl is strictly before now: with ttl 1000, now 1001 is expired and now
         * 1000 is not.
         */
        public boolean isExpired() {
            return this.ttl < System.currentTimeMillis();
        }

        public boolean isSoftExpired() {
            return this.softTtl < System.currentTimeMillis();
        }
    }
}
