/*
 * A callback that delivers a chosen value, as a string, to a view.
 */
package unnamed;

public interface SelectionListener extends BaseView3 {

    void onSelected(String result);
}
