package unnamed;

/**
 * A presenter's part in its screen's lifecycle (BasePresenter4 and the presenter contracts).
 */
public interface BaseView3 {
    void onStart();

    void onPause();

    void onStop();

    void onDestroy();
}
