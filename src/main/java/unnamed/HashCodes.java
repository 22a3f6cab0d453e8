package unnamed;

import javax.annotation.Nullable;

/**
 * Uses the same scheme as Arrays.hashCode, with null counted as 0. hashPair(a, b) equals
 * Arrays.hashCode(new Object[]{a, b}).
 */
public class HashCodes {

    /**
     * @return the hash code of the pair (a, b). null elements are allowed.
     */
    public static int hashPair(@Nullable Object a, @Nullable Object b) {
        int hashA = a == null ? 0 : a.hashCode();
        int hashB = b == null ? 0 : b.hashCode();
        return combineHash2(hashA, hashB);
    }

    /**
     * @return the hash code of the tuple (a, b, c, d, e, f).
     * null elements are allowed.
     */
    public static int hashSix(
            @Nullable Object a,
            @Nullable Object b,
            @Nullable Object c,
            @Nullable Object d,
            @Nullable Object e,
            @Nullable Object f
    ) {
        int hash1 = a == null ? 0 : a.hashCode();
        int hash2 = b == null ? 0 : b.hashCode();
        int hash3 = c == null ? 0 : c.hashCode();
        int hash4 = d == null ? 0 : d.hashCode();
        int hash5 = e == null ? 0 : e.hashCode();
        int hash6 = f == null ? 0 : f.hashCode();
        return combineHash6(hash1, hash2, hash3, hash4, hash5, hash6);
    }

    /**
     * @return the combined hash code of the two given hash codes.
     */
    public static int combineHash2(int hashA, int hashB) {
        // For example, (1, 2) gives (31 + 1) × 31 + 2 = 994. Overflow wraps silently.
        return (31 + hashA) * 31 + hashB;
    }

    /**
     * @return the combined hash code of the six given hash codes.
     */
    public static int combineHash6(int hashA, int hashB, int hashC, int hashD, int hashE, int hashF) {
        // The same 31-multiplier chain as combineHash2, extended to six values, so the order of
        // the arguments matters.
        return (((((31 + hashA) * 31 + hashB) * 31 + hashC) * 31 + hashD) * 31 + hashE) * 31 + hashF;
    }
}
