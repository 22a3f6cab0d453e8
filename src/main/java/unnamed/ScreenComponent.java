/*
 * Marker interface for screen views that adds nothing to BaseView.
 */
package unnamed;

public interface ScreenComponent extends BaseView {
}
