/*
 * Builds pooled byte buffers by writing into a PooledByteBufferOutputStream backed by the shared
 * pool. The decode methods fill a stream from an input stream or a byte array, take the buffer
 * through a(), and close the stream in a finally block. The new* methods instead return open
 * streams for the caller to fill.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.annotation.concurrent.ThreadSafe;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferOutputStream;

/**
 * Creates pooled byte buffers and output streams backed by the given buffer pool.
 */
@ThreadSafe
public class PooledByteBufferFactory implements PooledByteBufferFactoryBase {

  public final BufferPool bufferPool;
  public final StreamDecoder streamDecoder;

  public PooledByteBufferFactory(
      BufferPool pool,
      StreamDecoder streamDecoder) {
    bufferPool = pool;
    this.streamDecoder = streamDecoder;
  }

  public PooledByteBuffer decodeStream(InputStream inputStream, PooledByteBufferOutputStream outputStream)
      throws IOException {
    // Does not close outputStream; each caller closes it in its own finally block.
    streamDecoder.copy(inputStream, outputStream);
    return outputStream.a();
  }

  @Override
  public PooledByteBuffer decodeWithStream(InputStream inputStream) throws IOException {
    final PooledByteBufferOutputStream outputStream = new PooledByteBufferOutputStream(bufferPool);
    try {
      return decodeStream(inputStream, outputStream);
    } finally {
      // close runs on both success and failure, so the pool-backed stream is never left open.
      outputStream.close();
    }
  }

  @Override
  public PooledByteBuffer decodeWithSize(InputStream inputStream, int size) throws IOException {
    final PooledByteBufferOutputStream outputStream =
        new PooledByteBufferOutputStream(bufferPool, size);
    try {
      return decodeStream(inputStream, outputStream);
    } finally {
      outputStream.close();
    }
  }

  @Override
  public PooledByteBuffer decodeBytes(byte[] bytes) {
    final PooledByteBufferOutputStream outputStream =
        new PooledByteBufferOutputStream(bufferPool, bytes.length);
    try {
      try {
        outputStream.write(bytes, 0, bytes.length);
        return outputStream.a();
      } catch (IOException ioe) {
        Logger.propagate(ioe);
        throw null;
      }
    } finally {
      outputStream.close();
    }
  }

  /**
   * Creates a new PooledByteBufferOutputStream of no initial size
   *
   * @return a new PooledByteBufferOutputStream
   */
  @Override
  public PooledByteBufferOutputStream newByteBuffer() {
    // The returned stream stays open; the caller owns it and must close it.
    return new PooledByteBufferOutputStream(bufferPool);
  }

  /**
   * Creates a new PooledByteBufferOutputStream of the given size
   *
   * @return a new PooledByteBufferOutputStream
   */
  @Override
  public PooledByteBufferOutputStream newByteBufferWithSize(int size) {
    return new PooledByteBufferOutputStream(bufferPool, size);
  }
}
