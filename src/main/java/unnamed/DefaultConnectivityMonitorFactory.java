package unnamed;

import androidx.core.content.ContextCompat;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest.permission;
import android.content.Context;
import android.util.Log;
import com.bumptech.glide.manager.ConnectivityMonitorFactory;
import com.bumptech.glide.manager.ConnectivityMonitor;

/** Factory for {@link ConnectivityMonitor} that returns a network-backed monitor if the app
 * holds ACCESS_NETWORK_STATE, and a fallback monitor if not. */
public class DefaultConnectivityMonitorFactory implements ConnectivityMonitorFactory {
    @Override
    public ConnectivityMonitor build(
            Context context, ConnectivityMonitor.ConnectivityListener listener) {
        // Checked on every call, so a permission granted later is picked up by the next build.
        final boolean hasPermission =
                ContextCompat.checkSelfPermission(context, permission.ACCESS_NETWORK_STATE)
                        == PERMISSION_GRANTED;
        Log.isLoggable("ConnectivityMonitor", Log.DEBUG);

        // Without the permission the listener is not handed to the returned monitor.
        return hasPermission ? new DefaultConnectivityMonitor(context, listener) : new NullConnectivityMonitor();
    }
}
