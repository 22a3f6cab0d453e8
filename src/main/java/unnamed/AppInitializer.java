package unnamed;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.FirebaseApp;

/**
 * Start-up work for libraries the app relies on: Fresco must be set up before any
 * SimpleDraweeView is inflated, and Firebase before Crashlytics is asked for (its init provider
 * may not have run yet when the Application starts, as under Robolectric; a second call returns
 * the app already set up), and the core module's CorePreferences before the sign-in screens ask
 * for it.
 */
public class AppInitializer {

    public static void init(Context context) {
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(context);
        }
        FirebaseApp.initializeApp(context);
        CorePreferences.init(context);
    }
}
