/*
 * View contract that adds a message display and a loading on/off switch to BaseView2.
 */
package unnamed;

public interface LoadingView extends BaseView2 {

    void showMessage(String message);

    void setLoading(boolean isLoading);

}
