/*
 * View contract for the soju list screen, adding a loading indicator to BaseView2.
 */
package unnamed;

public interface SojuListView extends BaseView2 {


    void showLoading();

}
