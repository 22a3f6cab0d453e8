/*
 * A view contract that adds a single confirm callback to BaseView2.
 */
package unnamed;

public interface ActionListener2 extends BaseView2 {
    void onConfirm();
}
