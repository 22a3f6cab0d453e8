/*
 * View contract for a screen that the presenter can ask to redraw itself.
 */
package unnamed;

public interface AdsPromotionView2 extends BasePresenterView {
    void refreshView();
}
