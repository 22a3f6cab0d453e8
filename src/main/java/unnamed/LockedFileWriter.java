/*
 * Opens a file for writing and holds an exclusive lock on it for the writer's lifetime; close
 * releases the lock and then closes the stream.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;

import javax.annotation.Nullable;

public final class LockedFileWriter implements Closeable {
  public final FileOutputStream stream;
  @Nullable
  public final FileLock lock;

  public static LockedFileWriter open(File lockFile) throws IOException {
    return new LockedFileWriter(lockFile);
  }

  public LockedFileWriter(File lockFile) throws IOException {
    stream = new FileOutputStream(lockFile);
    FileLock lock = null;
    try {
      // Blocks until the lock is granted; if this throws, lock stays null and the finally block
      // closes the stream so it does not leak.
      lock = stream.getChannel().lock();
    } finally {
      if (lock == null) {
        stream.close();
      }
    }
    this.lock = lock;
  }

  @Override
  public void close() throws IOException {
    FileLock lock = this.lock;
    // The stream is closed in finally even if releasing the lock throws.
    try {
      if (lock != null) {
        lock.release();
      }
    } finally {
      stream.close();
    }
  }
}
