/*
 * Camera helpers. checkCameraAvailable reports whether any activity handles the image-capture
 * intent and shows a long toast when none does. createPhotoIntent builds that same capture intent
 * for the caller to launch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;
import kotlin.jvm.internal.Intrinsics;

public final class CameraUtils {

    public static final CameraUtils INSTANCE = new CameraUtils();

    public final boolean checkCameraAvailable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // resolveActivity returns null when no installed app handles the action.
        boolean gotCamera = intent.resolveActivity(context.getPackageManager()) != null;
        if (!gotCamera) {
            Context applicationContext = context.getApplicationContext();
            // The message comes from the application context's resources.
            Toast.makeText(applicationContext, applicationContext.getString(lozi.loship_merchant.R.string.camera_unavailable), Toast.LENGTH_LONG).show();
        }

        return gotCamera;
    }

    /** The camera's capture intent; its result carries the photo's thumbnail bitmap ("data"). */
    public static Intent createPhotoIntent(Context context) {
        // context is only null-checked; the intent does not use it.
        Intrinsics.checkNotNullParameter(context, "context");
        return new Intent("android.media.action.IMAGE_CAPTURE");
    }
}
