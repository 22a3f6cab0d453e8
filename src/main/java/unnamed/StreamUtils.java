package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads integers made of several bytes from an {@link InputStream}.
 */
public class StreamUtils {
    /**
     * Read an integer of {@code nbytes} bytes from the stream.
     */
    public static int readUnsignedInt(InputStream stream, int nbytes, boolean littleEndian) throws IOException {
        // Bytes 0x01, 0x02 read as 0x0201 little-endian and 0x0102 big-endian; four bytes with the
        // top bit set give a negative int.
        int bytesRead = 0;
        for (int i = 0; i < nbytes; i++) {
            int read = stream.read();
            if (read == -1) {
                throw new IOException("no more bytes");
            }
            int total = read & 0xff;
            if (littleEndian) {
                total <<= 8 * i;
            } else {
                bytesRead <<= 8;
                total &= 0xff;
            }
            bytesRead |= total;
        }
        return bytesRead;
    }
}
