/*
 * View contract that adds a banner display call to the base screen view.
 */
package unnamed;

public interface ForegroundView extends BaseScreenView {
    void showBanner();
}
