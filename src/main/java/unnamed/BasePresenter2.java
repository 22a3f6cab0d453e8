package unnamed;

import android.content.Intent;

/**
 * What BaseActivityMVP tells its presenter: activity results and the end of the screen.
 */
public interface BasePresenter2 {
    default void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    default void onDestroy() {
    }
}
