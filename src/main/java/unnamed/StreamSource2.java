package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Source of streaming data.
 */
public interface StreamSource2 {
    /**
     * Returns stream for the data to be read.
     */
    public InputStream openStream() throws IOException;

    /**
     * Returns the size of the data to be read.
     */
    public long size();
}
