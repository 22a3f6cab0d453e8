/*
 * A callback that a view implements to be told of a single tap.
 */
package unnamed;

public interface TapListener extends BaseView2 {

    void onTap();
}
