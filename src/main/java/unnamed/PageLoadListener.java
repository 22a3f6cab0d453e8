/*
 * A callback that receives a page's URL and its status code once it has loaded.
 */
package unnamed;

public interface PageLoadListener {

    void onPageLoaded(String pageUrl, int statusCode);
}
