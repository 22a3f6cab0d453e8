/*
 * Static helper that feeds one byte into a Guava Hasher and returns the hasher as a PrimitiveSink
 * so calls can chain.
 */
package unnamed;

import com.google.common.hash.Hasher;
import com.google.common.hash.PrimitiveSink;

public final class HasherUtil {
    public static PrimitiveSink putByte(Hasher hasher, byte b) {
        return hasher.putByte(b);
    }
}
