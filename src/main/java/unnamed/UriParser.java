package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import lozi.loship_merchant.models.NavigateModel;
import lozi.loship_merchant.models.defination.NavigationScreen;

/**
 * Builds the app's own screen links (loshipmerchant://&lt;screen&gt;[/id][?key=value]) that
 * notifications carry to RedirectActivity, and reads any link back into a NavigateModel: the host
 * names the screen, the first path segment is the id, allParam holds the path split at '/'
 * (no path gives none; "/khuyen-mai/CODE" gives ["", "khuyen-mai", "CODE"]) and queryParams the query.
 */
public final class UriParser {
    public static final String SCHEME = "loshipmerchant";

    private UriParser() {
    }

    public static Uri getUri(NavigationScreen screen) {
        return new Uri.Builder().scheme(SCHEME).authority(screen.getValue()).build();
    }

    public static Uri getUriWithId(NavigationScreen screen, String id) {
        return getUri(screen).buildUpon().appendPath(id).build();
    }

    public static Uri getUriWithParam(NavigationScreen screen, String key, String value) {
        return getUri(screen).buildUpon().appendQueryParameter(key, value).build();
    }

    public static NavigateModel toNavigateModel(Uri uri) {
        if (uri == null) {
            return null;
        }
        String id = uri.getPathSegments().isEmpty() ? "" : uri.getPathSegments().get(0);
        String path = uri.getPath() == null ? "" : uri.getPath();
        Map<String, String> queryParams = new HashMap<>();
        if (uri.isHierarchical()) {
            for (String key : uri.getQueryParameterNames()) {
                queryParams.put(key, uri.getQueryParameter(key));
            }
        }
        return new NavigateModel(NavigationScreen.parse(uri.getHost()), id, TextUtils.split(path, "/"), queryParams);
    }
}
