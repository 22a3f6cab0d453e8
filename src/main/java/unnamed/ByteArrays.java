/*
 * Static helpers that turn a string into ASCII bytes and test whether a byte array holds a given
 * pattern at an offset; startsWith is the case where the offset is zero.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class ByteArrays {

    public static byte[] toAsciiBytes(String data) {
        Preconditions.g(data);

        try {
            return data.getBytes("ASCII");

        } catch (UnsupportedEncodingException exception) {
            // ASCII is a charset every Java runtime must support, so this branch is not expected
            // to run.
            throw new RuntimeException("ASCII not found!", exception);
        }
    }

    public static boolean startsWith(byte[] data, byte[] prefix) {
        return matchesAt(data, prefix, 0);
    }

    public static boolean matchesAt(byte[] data, byte[] pattern, int offset) {
        Preconditions.g(data);
        Preconditions.g(pattern);

        // The bounds check comes first so the loop never reads past data. For example, data length
        // 4, pattern length 3 and offset 2 give 5 > 4, so the result is false. An empty pattern
        // matches at any offset up to data.length.
        if (offset + pattern.length > data.length) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            if (data[offset + i] != pattern[i]) {
                return false;
            }
        }
        return true;
    }
}
