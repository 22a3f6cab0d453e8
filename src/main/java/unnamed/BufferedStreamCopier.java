/*
 * Copies an input stream to an output stream through one buffer borrowed from a pool and returns
 * the number of bytes copied; the buffer goes back to the pool even when a read or write throws.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BufferedStreamCopier {
    public final int bufferSize;
    public final ByteArrayTransport bufferPool;

    public BufferedStreamCopier(ByteArrayTransport byteArrayTransport) {
        this(byteArrayTransport, 16384);
    }

    public BufferedStreamCopier(ByteArrayTransport byteArrayTransport, int i) {
        Preconditions.checkArgument(i > 0);
        this.bufferSize = i;
        this.bufferPool = byteArrayTransport;
    }

    public long copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] bArr = this.bufferPool.get(this.bufferSize);
        long j = 0;
        try {
            while (true) {
                // Reads at most bufferSize bytes, even if the pool hands back a longer array.
                int read = inputStream.read(bArr, 0, this.bufferSize);
                // -1 marks end of stream; the count is a long, so totals above 2 GB don't
                // overflow.
                if (read == -1) {
                    return j;
                }
                outputStream.write(bArr, 0, read);
                j += read;
            }
        } finally {
            this.bufferPool.release(bArr);
        }
    }
}
