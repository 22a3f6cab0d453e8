/*
 * Wraps another InputStream and forwards every call to it. It records the last IOException thrown
 * by a read or skip so a caller can check it afterwards through getException. Instances are
 * recycled through a shared queue: obtain takes one, or creates one when the queue is empty, and
 * attaches a stream. release clears the stream and the recorded exception and puts the wrapper
 * back.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public final class PooledInputStream extends InputStream {
  public static final Queue<PooledInputStream> POOL = Util.createQueue(0);
  public static PooledInputStream obtain(InputStream stream) {
    PooledInputStream result;
    synchronized (POOL) {
      // The lock covers only the poll; the stream is then attached outside it, to the instance
      // that this call alone removed from the queue.
      result = POOL.poll();
    }
    if (result == null) {
      result = new PooledInputStream();
    }
    result.setStream(stream);
    return result;
  }
  public IOException exception;

  public InputStream stream;
  public IOException getException() {
    return exception;
  }

  @Override
  public int available() throws IOException {
    return stream.available();
  }

  @Override
  public void close() throws IOException {
    stream.close();
  }

  /**
   * release does not close the wrapped stream. After release the stream field is null, so any
   * further call on this wrapper throws a NullPointerException.
   */
  public void release() {
    exception = null;
    stream = null;
    synchronized (POOL) {
      POOL.offer(this);
    }
  }

  public void setStream(InputStream stream) {
    this.stream = stream;
  }

  @Override
  public void mark(int readLimit) {
    stream.mark(readLimit);
  }

  @Override
  public boolean markSupported() {
    return stream.markSupported();
  }

  @Override
  public int read() throws IOException {
    try {
      return stream.read();
    } catch (IOException e) {
      exception = e;
      throw e;
    }
  }

  @Override
  public synchronized void reset() throws IOException {
    stream.reset();
  }

  @Override
  public long skip(long byteCount) throws IOException {
    try {
      return stream.skip(byteCount);
    } catch (IOException e) {
      exception = e;
      throw e;
    }
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    try {
      return stream.read(buffer);
    } catch (IOException e) {
      exception = e;
      throw e;
    }
  }

  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount)
      throws IOException {
    try {
      return stream.read(buffer, byteOffset, byteCount);
    } catch (IOException e) {
      exception = e;
      throw e;
    }
  }
}
