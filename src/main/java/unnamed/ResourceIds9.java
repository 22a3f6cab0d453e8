/*
 * Holds a single compile-time int constant, named as a placeholder image id.
 */
package unnamed;

public final class ResourceIds9 {
  public static final int placeholderImageId = 2131165762;
}
