/*
 * Holds one integer resource identifier, set once in the static initializer.
 */
package unnamed;

public final class ResourceIds3 {
   public static final int resourceId;

   static {
      resourceId = 2131296945;
   }
}
