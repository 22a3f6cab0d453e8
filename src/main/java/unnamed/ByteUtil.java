/*
 * Byte-level helpers: comparing array ranges, checking offset and count bounds, rethrowing checked
 * throwables unchecked, and swapping byte order.
 */
package unnamed;

import java.nio.charset.Charset;

public final class ByteUtil {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * No bounds check is made, so callers must ensure both ranges fit, for example with
     * checkOffsetAndCount. A count of zero returns true.
     */
    public static boolean rangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        for(int i = 0; i < byteCount; ++i) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }

        return true;
    }

    public static void checkOffsetAndCount(long arrayLength, long offset, long byteCount) {
        // Tests arrayLength - offset against the count rather than offset + byteCount, so large
        // values can't overflow. Example: size 10, offset 8, count 3 leaves 2 < 3 and throws;
        // count 2 passes.
        if (offset < 0L || byteCount < 0L || offset > arrayLength || arrayLength - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s", arrayLength, offset, byteCount));
        }
    }

    public static void sneakyRethrow(Throwable t) {
        throwUnchecked(t);
        // Never reached, because throwUnchecked always throws.
        throw null;
    }

    // Rethrows any throwable without the compiler requiring it to be declared
    public static <T extends Throwable> void throwUnchecked(Throwable toThrow) throws T {
        throw (T) toThrow;
    }

    public static int reverseBytesInt(int i) {
        // Moves each byte to the mirrored position, so 0x11223344 becomes 0x44332211. The unsigned
        // shifts keep the sign bit from spreading.
        return (i & 255) << 24 | (i & -16777216) >>> 24 | (i & 16711680) >>> 8 | (i & '\uff00') << 8;
    }

    public static short reverseBytesShort(short s) {
        int i = s & '\uffff';
        return (short)((i & 255) << 8 | (i & '\uff00') >>> 8);
    }
}
