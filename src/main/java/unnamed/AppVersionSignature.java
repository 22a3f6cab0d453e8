package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Provides a per-package key derived from the app's versionCode, cached by package name.
 */
public final class AppVersionSignature {
  /**
   * Process-wide cache with no removal, so each package keeps one key for the life of the process.
   */
  public static final ConcurrentMap<String, Key> PACKAGE_NAME_TO_KEY = new ConcurrentHashMap<>();

  public static PackageInfo getPackageInfo(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), /*flags=*/ 0);
    } catch (PackageManager.NameNotFoundException e) {
      Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
      return null;
    }
  }

  /** Returns a mostly unique key for the current app based on its versionCode. */
  public static Key obtain(Context context) {
    String packageName = context.getPackageName();
    Key result = PACKAGE_NAME_TO_KEY.get(packageName);
    // Two threads may both generate a key here; putIfAbsent makes every caller return the first
    // key stored.
    if (result == null) {
      result = generatePackageInfo(context);
      Key alreadyInserted = PACKAGE_NAME_TO_KEY.putIfAbsent(packageName, result);
      if (alreadyInserted != null) {
        result = alreadyInserted;
      }
    }
    return result;
  }

  public static Key generatePackageInfo(Context context) {
    // A null PackageInfo is allowed here and handled by getVersionString.
    PackageInfo packageInfo = getPackageInfo(context);
    String versionCode = getVersionString(packageInfo);
    return new ObjectKey(versionCode);
  }

  // Falls back to a random value when the package info is unavailable.
  public static String getVersionString(PackageInfo packageInfo) {
    return packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
  }
}
