package unnamed;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Start-up work for libraries the screens rely on: Fresco must be set up before any
 * SimpleDraweeView is inflated.
 */
public class AppInitializer {

    public static void init(Context context) {
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(context);
        }
    }
}
