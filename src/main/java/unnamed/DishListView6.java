/*
 * Contract for a view that shows loading and loads its content.
 */
package unnamed;

public interface DishListView6 extends BaseView2 {

    void showLoading();

    void load();
}
