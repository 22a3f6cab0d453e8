/*
 * Static helpers that move bytes out of an InputStream, looping over read calls because each call
 * may return fewer bytes than asked for.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ByteStreams {
    public static long copy(InputStream input, OutputStream output) throws IOException {
        Preconditions.checkNotNull(input);
        Preconditions.checkNotNull(output);
        // The count is a long, so copies larger than the int range are still totalled correctly.
        byte[] buffer = new byte[4096];
        long count = 0;

        int n;
        while ((n = input.read(buffer)) != -1) {
            output.write(buffer, 0, n);
            count += n;
        }

        return count;
    }


    /**
     * Returns the bytes actually read, which is less than len only if the stream ends first. For
     * example, len 10 with 6 bytes left returns 6.
     */
    public static int readFully(InputStream input, byte[] b, int off, int len) throws IOException {
        Preconditions.checkNotNull(input);
        Preconditions.checkNotNull(b);
        if (len < 0) {
            throw new IndexOutOfBoundsException("len is negative");
        } else {
            int total;
            int result;
            for (total = 0; total < len; total += result) {
                result = input.read(b, off + total, len - total);
                if (result == -1) {
                    break;
                }
            }

            return total;
        }
    }
}
