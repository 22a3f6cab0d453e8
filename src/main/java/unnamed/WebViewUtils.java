/*
 * Provides the user-agent string and a fixed library version text.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;

public final class WebViewUtils {
	public static String getUserAgent(Context context) {
		// API 17 and later use the WebView default agent. Older versions fall back to the
		// http.agent property, or "" when that is unset.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			return WebSettings.getDefaultUserAgent(context);
		}
		String useAgent = System.getProperty("http.agent");
		if (useAgent != null) {
			return useAgent;
		} else {
			return "";
		}
	}

	public static String getLibraryVersion() {
		return "2.0.4";
	}
}
