/*
 * Callback that writes its content to a given OutputStream and may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface StreamWriter {
    void writeTo(OutputStream out) throws IOException;
}
