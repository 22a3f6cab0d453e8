/*
 * Random read access to a byte buffer that can be closed; ClosedByteBufferException is an
 * unchecked exception with a fixed "already closed" message.
 */
package unnamed;

import java.io.Closeable;

/**
 * Interface with read functions for a closeable byte buffer.
 */
public interface CloseableByteBuffer extends Closeable {
    byte byteAt(int offset);

    int readBytes(int offset, byte[] buffer, int start, int length);

    int size();

    boolean isClosed();

    public static class ClosedByteBufferException extends RuntimeException {
        public ClosedByteBufferException() {
            super("Invalid bytebuf. Already closed");
        }
    }
}
