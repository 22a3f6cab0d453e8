package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Represents a streaming operation for a given input and output stream.
 */

public interface StreamCopier {

  /**
   * accepts tells whether this copier handles the tag; copyStream takes a length, copyStreamFully
   * does not.
   */
  public boolean accepts(Tag tag);

  public void copyStream(InputStream in, OutputStream out, int length) throws IOException;

  public void copyStreamFully(InputStream in, OutputStream out) throws IOException;
}
