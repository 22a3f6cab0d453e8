/*
 * Describes an in-app navigation target as a screen, an id and optional extra params. parse builds
 * one from a Uri by mapping the host through NavigationScreen.parse and taking the first path
 * segment as the id. It leaves allParam and queryParams null, so only the constructor or the
 * setters fill those two.
 */
package lozi.loship_merchant.models;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import lozi.loship_merchant.models.defination.NavigationScreen;

public class NavigateModel {

    private NavigationScreen navigationScreen;
    private String id;
    private String[] allParam;
    private Map<String, String> queryParams;

    public NavigateModel(NavigationScreen navigationScreen,
                         String id, String[] allParam, Map<String, String> queryParams) {
        this.navigationScreen = navigationScreen;
        this.id = id;
        this.allParam = allParam;
        this.queryParams = queryParams;
    }

    /*
     * The host names the screen, the first path segment (if any) is the id.
     * */
    public static NavigateModel parse(Uri uri) {
        // Null is returned for a null uri or a uri without a host, so callers must check the
        // result before use.
        if (uri == null) return null;
        String host = uri.getHost();

        if (TextUtils.isEmpty(host)) return null;
        // The id stays empty, not null, when there is no path; for a uri with host order and path
        // /12/items, the id becomes 12 and items is dropped.
        String id = "";
        List<String> pathSegments = uri.getPathSegments();
        if (pathSegments.size() > 0) {
            id = pathSegments.get(0);
        }
        NavigateModel model = new NavigateModel(NavigationScreen.parse(host),
                id, null, null);
        return model;
    }

    public String[] getAllParam() {
        return allParam;
    }

    public String getId() {
        return id;
    }

    public NavigationScreen getNavigationScreen() {
        return navigationScreen;
    }

    public Map<String, String> getQueryParams() {
        return queryParams;
    }

    public void setAllParam(String[] allParam) {
        this.allParam = allParam;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNavigationScreen(NavigationScreen navigationScreen) {
        this.navigationScreen = navigationScreen;
    }

    public void setQueryParams(Map<String, String> queryParams) {
        this.queryParams = queryParams;
    }
}
