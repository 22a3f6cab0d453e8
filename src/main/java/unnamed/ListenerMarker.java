/*
 * Marker interface that adds no methods to MvpView.
 */
package unnamed;

public interface ListenerMarker extends MvpView {
}
