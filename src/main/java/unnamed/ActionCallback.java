/*
 * Receives refresh requests and click or long-click events on link strings.
 */
package unnamed;

public interface ActionCallback {
    void onRefresh();

    void onLinkClicked(String link);
    void onLinkLongClicked(String link);
}
