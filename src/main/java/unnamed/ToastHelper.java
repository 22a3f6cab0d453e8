package unnamed;

import android.widget.Toast;

/**
 * Shows a short toast from the application context, for code that has no screen at hand.
 */
public final class ToastHelper {
    public static void show(String message) {
        Toast.makeText(ResourceUtils2.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
