/*
 * Callback that receives a ResultData when a result is ready.
 */
package unnamed;

public interface ResultListener {
    void onResult(ResultData result);
}
