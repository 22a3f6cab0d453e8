/*
 * Closeable byte source that reads up to byteCount bytes into an okio Buffer and exposes its
 * Timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import okio.Buffer;
import okio.Timeout;

public abstract interface StreamSource extends Closeable
{
  public abstract long read(Buffer sink, long byteCount)
    throws IOException;
  
  public abstract Timeout timeout();
  
  @Override
  public abstract void close()
    throws IOException;
}
