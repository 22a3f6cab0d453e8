package unnamed;

import android.content.Intent;

/**
 * What the splash screen asks of its presenter: start (load the app config and restore the
 * session), then turn the launch intent into one route.
 */
public interface DeepLinkContract extends BasePresenter2 {
    void onStart();

    void handleIntent(Intent intent);
}
