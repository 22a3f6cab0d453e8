/*
 * Describes int arrays to a generic ArrayPool: length, allocation, and a per-element size of 4
 * bytes, matching Java's 32-bit int.
 */
package unnamed;

public final class IntegerArrayPool implements ArrayPool<int[]> {
    @Override
    public int getArrayLength(int[] array) {
        return array.length;
    }

    @Override
    public int[] newArray(int length) {
        return new int[length];
    }

    @Override
    public int getElementSizeInBytes() {
        return 4;
    }

    @Override
    public String getTag() {
        return "IntegerArrayPool";
    }
}
