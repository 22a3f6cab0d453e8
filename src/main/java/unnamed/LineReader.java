/*
 * Reads byte lines from a stream through one reusable buffer and decodes each line with the given
 * charset. pos and end mark the unread bytes, and fillBuf refills from index 0, throwing
 * EOFException once the stream is exhausted. A line ends at LF, and one CR just before it is
 * dropped, even when the CR and LF arrive in different fills. readLine and close both lock on the
 * stream, and close nulls buf, so any later readLine fails.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader implements Closeable {

    public final Charset charset;
    public byte[] buf;

    public int pos;

    public int end;

    public final InputStream in;

    public LineReader(InputStream inputStream, Charset charset) {
        // Uses a default buffer of 8192 bytes.
        this(inputStream, 8192, charset);
    }

    /**
     * On success pos becomes 0 and end becomes the byte count read; on EOF both are left as they
     * were and EOFException is thrown.
     */
    public final void fillBuf() throws IOException {
        InputStream inputStream = this.in;
        byte[] buffer = this.buf;
        int read = inputStream.read(buffer, 0, buffer.length);
        if (read == -1) {
            throw new EOFException();
        }
        this.pos = 0;
        this.end = read;
    }

    @Override
    public void close() throws IOException {
        synchronized (this.in) {
            // The null check makes close idempotent: a second call does nothing.
            if (this.buf != null) {
                this.buf = null;
                this.in.close();
            }
        }
    }

    public boolean isEndOfStream() {
        // end is set to -1 only just before a refill in readLine and is reset by a successful
        // refill, so this stays true only after EOF hit while a line was still open.
        return this.end == -1;
    }

    public String readLine() throws IOException {
        ByteArrayOutputStream lineBuffer;
        synchronized (this.in) {
            byte[] buffer = this.buf;
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // With no unread bytes a refill runs first, so reading at the end of the stream throws
            // EOFException instead of returning null.
            if (this.pos >= this.end) {
                fillBuf();
            }
            // A line ends at '\n'; a '\r' right before it is dropped
            for (int i = this.pos; i != this.end; i++) {
                if (this.buf[i] == 10) {
                    int start = this.pos;
                    int lineEnd = i;
                    // For an empty line there is no earlier byte in this line to test for CR.
                    // Example: bytes "ab\r\n" from pos 0 put LF at 3 and CR at 2, so the line is
                    // "ab" and pos becomes 4.
                    if (i != start) {
                        int previous = i - 1;
                        if (buffer[previous] == 13) {
                            lineEnd = previous;
                        }
                    }
                    String line = new String(this.buf, start, lineEnd - start, this.charset.name());
                    this.pos = i + 1;
                    return line;
                }
            }
            // The line continues past the buffered bytes, so collect it across refills
            lineBuffer = new ByteArrayOutputStream(this.end - this.pos + 80) {
                @Override
                public String toString() {
                    int length = this.count;
                    // Drops one trailing CR, which covers a CR ending one fill with LF opening the
                    // next: "ab\r" then "\n" writes "ab\r", adds nothing more, and returns "ab".
                    if (length > 0 && this.buf[length - 1] == 13) {
                        length--;
                    }
                    try {
                        return new String(this.buf, 0, length, LineReader.this.charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };
            while (true) {
                byte[] current = this.buf;
                int start = this.pos;
                lineBuffer.write(current, start, this.end - start);
                // If this refill hits EOF, end stays -1 for isEndOfStream, and the bytes gathered
                // so far are lost with the exception.
                this.end = -1;
                fillBuf();
                for (int i = this.pos; i != this.end; i++) {
                    if (this.buf[i] == 10) {
                        int lineStart = this.pos;
                        if (i != lineStart) {
                            // Skips the write when LF is the first unread byte.
                            lineBuffer.write(this.buf, lineStart, i - lineStart);
                        }
                        this.pos = i + 1;
                        return lineBuffer.toString();
                    }
                }
            }
        }
    }

    public LineReader(InputStream inputStream, int capacity, Charset charset) {
        // throw null raises a NullPointerException.
        if (inputStream == null || charset == null) {
            throw null;
        }
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        // Only a charset equal to CharsetUtil.SUPPORTED_CHARSET is accepted; any other throws
        // IllegalArgumentException.
        if (charset.equals(CharsetUtil.SUPPORTED_CHARSET)) {
            this.in = inputStream;
            this.charset = charset;
            this.buf = new byte[capacity];
            return;
        }
        throw new IllegalArgumentException("Unsupported encoding");
    }
}
