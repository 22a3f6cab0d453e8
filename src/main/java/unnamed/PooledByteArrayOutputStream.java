/*
 * A ByteArrayOutputStream whose backing buffers come from a ByteArrayPool and go back to it. The
 * constructor asks for at least 256 bytes, each write grows the buffer through the pool first, and
 * close or finalize returns the buffer. After close, buf is null.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PooledByteArrayOutputStream
extends ByteArrayOutputStream {
    public final ByteArrayPool pool;

    public PooledByteArrayOutputStream(ByteArrayPool byteArrayPool, int size) {
        this.pool = byteArrayPool;
        // For example, a requested size of 10 still asks the pool for 256 bytes.
        this.buf = this.pool.obtain(Math.max(size, 256));
    }

    public final void ensureCapacity(int extra) {
        int count = this.count;
        // For example, count 200, extra 100 and a 256-byte buffer need 300 bytes, so a 600-byte
        // buffer is requested.
        if (count + extra <= this.buf.length) {
            return;
        }
        // grow to twice the required size and hand the old buffer back to the pool
        byte[] newBuf = this.pool.obtain((count + extra) * 2);
        System.arraycopy(this.buf, 0, newBuf, 0, this.count);
        this.pool.put(this.buf);
        this.buf = newBuf;
    }

    @Override
    public void close() throws IOException {
        // The buffer goes back to the pool before the parent close.
        this.pool.put(this.buf);
        this.buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        this.pool.put(this.buf);
    }

    @Override
    public synchronized void write(byte[] bytes, int offset, int length) {
        // Because room is made first, the parent write finds enough capacity and does not grow the
        // array itself.
        this.ensureCapacity(length);
        super.write(bytes, offset, length);
    }

    @Override
    public synchronized void write(int value) {
        this.ensureCapacity(1);
        super.write(value);
    }
}
