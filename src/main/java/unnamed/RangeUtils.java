/*
 * Static range helpers: clampToRange caps a length to what remains after a start position, and
 * checkRangeArgs passes five bound conditions to k30.b.
 */
package unnamed;

public class RangeUtils {
  public static int clampToRange(int start, int length, int totalLength) {
    // With start 8, length 5 and total 10, this gives min(2, 5) = 2; a start past the total gives
    // 0.
    return Math.min(Math.max(0, totalLength - start), length);
  }

  public static void checkRangeArgs(int outEnd, int outLength, int inStart, int currentLength, int formatLength) {
    k30.b(currentLength >= 0);
    k30.b(outEnd >= 0);
    k30.b(inStart >= 0);
    k30.b(outEnd + currentLength <= formatLength);
    k30.b(inStart + currentLength <= outLength);
  }
}
