/*
 * Holds two int constants, shareGroup and shareTo, inlined wherever they are referenced.
 */
package unnamed;

public final class ResourceIds6 {
   public static final int shareGroup = 2131886089;
   public static final int shareTo = 2131886353;
}
