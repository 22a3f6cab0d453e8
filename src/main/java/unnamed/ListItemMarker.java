/*
 * Marker view type with no members beyond those of MvpView.
 */
package unnamed;

public interface ListItemMarker extends MvpView {
}
