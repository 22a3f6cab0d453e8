package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A buffered output stream that takes its buffer from an array pool
 * and gives it back when the stream is closed.
 */
public final class PooledBufferedOutputStream extends OutputStream {
    private static final int DEFAULT_BUFFER_SIZE = 65536;
    public final OutputStream out;
    public ArrayPool2 pool;
    public byte[] buffer;
    public int count;

    /**
     * Creates a new stream with a 64k buffer taken from the given pool.
     *
     * @param out The underlying {@link OutputStream}
     */
    public PooledBufferedOutputStream(OutputStream out, ArrayPool2 byteArrayPool) {
        this(out, byteArrayPool, DEFAULT_BUFFER_SIZE);
    }

    /**
     * Creates a new stream with a buffer of the given size taken from the given pool.
     *
     * @param out The underlying {@link OutputStream}
     */
    public PooledBufferedOutputStream(OutputStream out, ArrayPool2 arrayPool, int bufferSize) {
        this.out = out;
        this.pool = arrayPool;
        // The buffer is borrowed from the pool and must go back through releaseBuffer, which close
        // calls.
        buffer = arrayPool.getExact(bufferSize, byte[].class);
    }

    /**
     * Writes only the filled part and resets count. An empty buffer writes nothing.
     */
    public final void flushBuffer() throws IOException {
        if (count > 0) {
            out.write(buffer, 0, count);
            count = 0;
        }
    }

    /**
     * Flushing as soon as the buffer fills keeps count below buffer.length between calls, so
     * write(int) always has room.
     */
    public final void flushIfFull() throws IOException {
        if (count == buffer.length) {
            flushBuffer();
        }
    }

    @Override
    public void close() throws IOException {
        // The underlying stream is closed even if flushing throws. The buffer returns to the pool
        // only when both steps succeed.
        try {
            flush();
        } finally {
            out.close();
        }
        releaseBuffer();
    }

    @Override
    public void flush() throws IOException {
        flushBuffer();
        out.flush();
    }

    public final void releaseBuffer() {
        // The null check makes a second release a no-op.
        if (buffer != null) {
            pool.put(buffer);
            buffer = null;
        }
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        write(buffer, 0, buffer.length);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        int written = 0;
        // A zero-length write passes through once and copies nothing.
        do {
            int remaining = length - written;
            int start = offset + written;
            // With an empty internal buffer, large writes go straight to the underlying stream
            if (count == 0 && remaining >= this.buffer.length) {
                out.write(buffer, start, remaining);
                return;
            }
            // Otherwise, copy what fits and flush when full. For example, with a 65536-byte buffer
            // holding 60000 bytes, writing 10000 copies 5536, flushes, then buffers the other
            // 4464.
            int blockSize = Math.min(remaining, this.buffer.length - count);
            System.arraycopy(buffer, start, this.buffer, count, blockSize);
            count += blockSize;
            written += blockSize;
            flushIfFull();
        } while (written < length);
    }

    @Override
    public void write(int oneByte) throws IOException {
        buffer[count++] = (byte) oneByte;
        flushIfFull();
    }
}
