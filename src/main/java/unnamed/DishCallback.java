/*
 * Callback with two notifications: one to refresh and one to close.
 */
package unnamed;

public interface DishCallback {
    public void onRefresh();

    public void onClose();
}
