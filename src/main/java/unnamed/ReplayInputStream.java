/*
 * Tracks a position into the replay buffer that moves only after the wrapped stream reports end of
 * stream. When the wrapped stream supports marks, mark and reset save and restore that position
 * together with the wrapped stream's own mark.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * An input stream that, once the source stream is exhausted, continues with the bytes of a
 * trailing buffer.
 */
public class ReplayInputStream extends FilterInputStream {

    public final byte[] buffer;
    /**
     * Index of the next buffer byte to serve.
     */
    public int position;
    public int markPosition;

    /**
     * Constructor.
     *
     * @param source        the source input stream
     * @param bufferToReplay the bytes returned after the source stream is exhausted
     */
    public ReplayInputStream(InputStream source, byte[] bufferToReplay) {
        super(source);
        Objects.requireNonNull(source);
        Objects.requireNonNull(bufferToReplay);
        this.buffer = bufferToReplay;
    }

    public final int readFromBuffer() {
        if (position >= buffer.length) {
            return -1;
        }
        // Masking with 0xFF maps the signed byte into 0..255, so a stored byte of -1 is returned
        // as 255 and not taken for end of stream.
        return buffer[position++] & 0xFF;
    }

    @Override
    public void mark(int readLimit) {
        // If the wrapped stream lacks mark support, this call does nothing, and reset then throws.
        if (in.markSupported()) {
            super.mark(readLimit);
            markPosition = position;
        }
    }

    @Override
    public int read() throws IOException {
        int r = in.read();

        if (r != -1) {
            return r;
        }

        return readFromBuffer();
    }

    @Override
    public void reset() throws IOException {
        if (in.markSupported()) {
            in.reset();
            position = markPosition;
        } else {
            throw new IOException("mark is not supported");
        }
    }

    @Override
    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // A zero or partial count from the source is returned as is. The buffer is used only once
        // the source itself answers -1, so one call never mixes source bytes and buffer bytes.
        int r = in.read(b, off, len);

        if (r != -1) {
            return r;
        }

        int c = 0;

        // A zero-length request returns 0, not -1, even when the buffer is used up.
        if (len == 0) {
            return c;
        }

        for (int i = 0; i < len; i++) {
            r = readFromBuffer();
            if (r == -1) {
                break;
            }
            b[off + i] = (byte) r;
            c++;
        }
        // For example, with a 3-byte buffer, position 1 and len 5, two bytes are copied and 2 is
        // returned; the next call returns -1.
        return c > 0 ? c : -1;
    }

}
