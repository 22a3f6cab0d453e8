/*
 * Holds a version string that is set elsewhere; isUnity is true only when that string is non-null
 * and starts with "Unity.".
 */
package unnamed;

public final class UnityUtils {
   /**
    * Volatile, so a read on any thread sees the latest written value.
    */
   public static volatile String unityVersion;

   public static final boolean isUnity() {
      String version = unityVersion;
      return version != null && StringUtils.startsWith(version, "Unity.", false, 2, null);
   }

   public static final String getUnityVersion() {
      return unityVersion;
   }
}
