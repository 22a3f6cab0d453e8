package unnamed;

import java.io.File;

/**
 * Entries are addressed by Key. put hands the target File to a Writer, whose boolean reports
 * whether the write succeeded.
 */
public interface DiskCache {
  /** Creates a {@link DiskCache}. */
  interface Factory {
    DiskCache create();
  }

  /** Writes an entry's data to a file. */
  interface Writer {
    /**
     * Writes data to the given file and returns whether the write succeeded.
     *
     * @param file File to write to.
     */
    boolean write(File file);
  }

  /**
   * Returns the {@link File} stored for the given key.
   *
   * @param key Key of an entry to read.
   */
  File getFile(Key key);

  /**
   * Adds an entry for the {@link Key} using the given {@link Writer}.
   *
   * @param key The key to write to.
   * @param writer Writes out the entry's data.
   */
  void put(Key key, Writer writer);
}
