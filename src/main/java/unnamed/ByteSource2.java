package unnamed;

import java.nio.ByteBuffer;

import javax.annotation.Nullable;

/**
 * Implementations may return null from getByteBuffer and may throw from getNativeAddress, so
 * callers must handle both.
 */
public interface ByteSource2 {

    int getCount();

    long getTotalSize();

    /**
     * Closes this source
     */
    void close();

    /**
     * Gets byte at index
     */
    byte getByte(int index);

    /**
     * Reads bytes at offset into buffer
     */
    int readInto(int offset, byte[] buffer, int start, int length);

    /**
     * Copies to other byte sources
     */
    void copyTo(int offset, ByteSource2 byteSources2, int start, int length);

    /**
     * Writes bytes at offset from buffer
     */
    int writeFrom(int offset, byte[] buffer, int offset1, int size);

    /**
     * Checks closed
     */
    boolean isClosed();

    /**
     * Null when this source has no backing ByteBuffer.
     */
    @Nullable
    ByteBuffer getByteBuffer();

    long getNativeAddress() throws UnsupportedOperationException;
}
