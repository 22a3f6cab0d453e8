package unnamed;

import android.os.Bundle;

/**
 * What BaseMvpFragment tells its presenter of the fragment's lifecycle. Each call does nothing
 * unless the presenter overrides it.
 */
public interface MvpPresenter {
    default void onActivityCreated(Bundle savedInstanceState) {
    }

    default void onViewCreated() {
    }

    default void onViewReady() {
    }

    default void onResume() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }
}
