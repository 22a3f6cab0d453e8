/*
 * Extends BasePresenter2 with a single dismiss call for closing.
 */
package unnamed;

public interface DialogView extends BasePresenter2 {
    void dismiss();
}
