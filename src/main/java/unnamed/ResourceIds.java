/*
 * Holds one fixed layout id, assigned once in a static initializer.
 */
package unnamed;

public final class ResourceIds {
   public static final int quoteGroupLayoutId;

   static {
      quoteGroupLayoutId = 2131296752;
   }
}
