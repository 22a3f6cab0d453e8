/*
 * Wraps a stream and counts the bytes read, throwing an IOException when end of stream comes
 * before the expected length. Every read path passes its result through recordBytes.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LengthCheckingInputStream extends FilterInputStream {
    public final long expectedLength;
    public int bytesRead;

    public LengthCheckingInputStream(InputStream in, long expectedLength) {
        super(in);
        this.expectedLength = expectedLength;
    }

    public static InputStream wrap(InputStream in, long expectedLength) {
        return new LengthCheckingInputStream(in, expectedLength);
    }

    // Counts read bytes; at end of stream, fails if fewer bytes than expected were read.
    public final int recordBytes(int bytes) throws IOException {
        // For expectedLength 10, reads of 4 and 3 give bytesRead 7; a following -1 leaves 3
        // outstanding and throws. Reading past the expected length is not an error.
        if (bytes >= 0) {
            bytesRead += bytes;
        } else if ((expectedLength - bytesRead) > 0) {
            throw new IOException("Failed to read all expected data, expected: " + expectedLength + ", but read: " + bytesRead);
        }
        return bytes;
    }

    @Override
    public synchronized int available() throws IOException {
        // Reports the remaining expected count when it exceeds what the wrapped stream says is
        // ready.
        return (int) Math.max(expectedLength - bytesRead, in.available());
    }

    @Override
    public synchronized int read() throws IOException {
        int result = super.read();
        // Counts a returned byte as one and keeps -1 as the end-of-stream signal.
        recordBytes(result >= 0 ? 1 : -1);
        return result;
    }

    @Override
    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public synchronized int read(byte[] b, int off, int len) throws IOException {
        return recordBytes(super.read(b, off, len));
    }
}
