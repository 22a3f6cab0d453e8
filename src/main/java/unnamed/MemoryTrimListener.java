/*
 * Activity and component callbacks that change no state. attach, onTrimMemory and
 * onConfigurationChanged are empty, and onLowMemory only forwards level 20 to the empty
 * onTrimMemory.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public final class MemoryTrimListener implements ActivityCallbacks, ComponentCallbacks2 {
    @Override
    public void attach(Activity activity) {
    }

    @Override
    public void onLowMemory() {
        onTrimMemory(20);
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfiguration) {

    }
}
