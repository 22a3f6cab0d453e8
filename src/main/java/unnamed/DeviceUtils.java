/*
 * Device helpers: whether one fixed package is installed, the screen width in pixels, and a
 * UUID-shaped device identifier built from build properties and the Android ID.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

public class DeviceUtils {
	public static boolean isAppInstalled(Context context) {
		// getPackageInfo throws when the package is absent, and any exception is printed and
		// reported as not installed.
		try {
			context.getPackageManager().getPackageInfo("lozi.loship_user", PackageManager.GET_ACTIVITIES);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	@SuppressLint("HardwareIds")
	public static String getDeviceId() {
		// Digits derived from the lengths of build properties
		String m_szDevIDShort = "35" +
				(Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10) +
				(Build.DEVICE.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) +
				(Build.PRODUCT.length() % 10);
		String m_szAndroidID = "";
		String result;
		try {
			m_szAndroidID = Settings.Secure.getString(ResourceUtils2.getContext().getContentResolver(),
					Settings.Secure.ANDROID_ID);
			// The upper half is the hash of the build-length string and the lower half the Android
			// ID hash, each int widened to long.
			UUID deviceUuid = new UUID(m_szDevIDShort.hashCode(), m_szAndroidID.hashCode());
			result = deviceUuid.toString();
		} catch (Exception e) {
			// If reading the Android ID throws, the text of a fresh random UUID is hashed instead,
			// so the result changes on every call.
			String android_id = UUID.randomUUID().toString();
			UUID deviceUuid = new UUID(m_szDevIDShort.hashCode(), android_id.hashCode());
			result = deviceUuid.toString();
		}
		return result;
	}
}
