package unnamed;

import java.net.URI;

/**
 * Where the app's servers are: the addresses written in the code, unless the system property
 * "loship.server" (for example http://127.0.0.1:8089) names one server to send them all to,
 * each keeping its path.
 */
public class ServerSettings {

    public static String url(String url) {
        String server = System.getProperty("loship.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        URI uri = URI.create(url);
        String query = uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
        return server.replaceAll("/+$", "") + uri.getRawPath() + query;
    }
}
