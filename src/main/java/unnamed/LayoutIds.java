/*
 * Holds a single integer constant used as an item layout id.
 */
package unnamed;

public final class LayoutIds
{
  public static final int itemLayout = 2131558400;
}
