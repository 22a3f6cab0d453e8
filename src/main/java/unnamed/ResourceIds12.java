/*
 * Four integer constants named as view ids, with no behavior of their own.
 */
package unnamed;

public final class ResourceIds12 {
   public static final int firstViewId = 2131297388;
   public static final int secondViewId = 2131297389;
   public static final int thirdViewId = 2131297542;
   public static final int fourthViewId = 2131297543;
}
