/*
 * Static helpers over the platform package manager, Base64 and intents. isAppInstalled scans the
 * installed applications for a package name, and isZaloInstalled and isCurrentAppInstalled call it
 * with fixed names. getAppVersion reads the version name that isAppVersionSupported compares with
 * a minimum.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;
import java.util.List;

public final class AppUtils {

	/**
	 * Null or empty input returns "" without encoding. Otherwise UTF-8 bytes are encoded with
	 * Base64.DEFAULT, whose output contains line breaks.
	 */
	public static String encodeBase64(String raw) {
		if (TextUtils.isEmpty(raw)) {
			return "";
		}
		return Base64.encodeToString(raw.getBytes(Charset.forName("UTF-8")), Base64.DEFAULT);
	}

	public static List<ApplicationInfo> getInstalledApplications2(Context context) {
		return context.getPackageManager().getInstalledApplications(0);
	}

	/**
	 * Returns the version name of the package named by AppEnvironment, or "" after logging when
	 * that package is not found.
	 */
	public static String getAppVersion(Activity activity) {
		String packageName = AppEnvironment.getPackageName();
		try {
			PackageInfo packageInfo = activity.getApplicationContext().getPackageManager().getPackageInfo(packageName, 0);
			return packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Logger.logError(e.toString());
		}
		return "";
	}

	/**
	 * Does a linear scan by package name. Any exception while listing is logged and treated as not
	 * installed.
	 */
	public static boolean isAppInstalled(Context context, String appId) {
		try {
			List<ApplicationInfo> applications = getInstalledApplications2(context);
			for (ApplicationInfo applicationInfo : applications) {
				if (TextUtils.equals(applicationInfo.packageName, appId)) {
					return true;
				}
			}
		} catch (Exception exception) {
			Logger.logError(exception.toString());
		}
		return false;
	}

	public static boolean isAppVersionSupported(Activity activity) {
		String appVersion = getAppVersion(activity);
		String supporVer = "4.12.0";
		// Supported means compareVersions reports the installed version as equal to or after
		// 4.12.0.
		return (VersionUtils.compareVersions(appVersion, supporVer) >= 0);
	}

	public static boolean isZaloInstalled(Activity activity) {
		return isAppInstalled(activity.getApplicationContext(), "com.zing.zalo");
	}

	public static boolean isCurrentAppInstalled(Activity activity) {
		return isAppInstalled(activity.getApplicationContext(), AppEnvironment.getPackageName());
	}

	/**
	 * A null uri, an empty param, or a missing or empty value all yield "", so callers never
	 * receive null.
	 */
	public static String getQueryParam(Uri uri, String param) {
		if ((uri != null) && (!TextUtils.isEmpty(param))) {
			String value = uri.getQueryParameter(param);
			return (!TextUtils.isEmpty(value)) ? value : "";
		}
		return "";
	}

	public static void startActivitySafely(Context context, Intent intent) {
		if ((context != null) && (intent != null)) {
			// Starts the activity only when the intent resolves to some activity. Otherwise
			// nothing happens, and the caller gets no signal.
			if (intent.resolveActivity(context.getPackageManager()) != null) {
				context.startActivity(intent);
			}
		}
	}
}
