/*
 * Abstract output stream that reports its written bytes as a buffer and a byte count, and whose
 * close declares no checked exception.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class BufferOutputStream extends OutputStream {
    public abstract CloseableByteBuffer getBuffer();

    public abstract int size();

    @Override
    public void close() {
        try {
            super.close();
        } catch (IOException e) {
            // An IOException from the base close is handed to the logger instead of being thrown
            // as a checked exception.
            Logger.propagate(e);
            throw null;
        }
    }
}
