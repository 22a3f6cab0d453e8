/*
 * Holds a value, its encoder and options so a disk cache can later ask for them to be written into
 * a given file; write returns the encoder's result.
 */
package unnamed;

import java.io.File;

public class DataWriter<DataType> implements DiskCache.Writer {
  public final DataType data;
  public final FileEncoder<DataType> encoder;
  public final Options options;

  public DataWriter(FileEncoder<DataType> encoder, DataType data, Options options) {
    this.encoder = encoder;
    this.data = data;
    this.options = options;
  }

  @Override
  public boolean write(File file) {
    return encoder.encode(data, file, options);
  }
}
