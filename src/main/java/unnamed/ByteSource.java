/*
 * Reading contract that joins StreamSource with NIO's ReadableByteChannel and exposes okio's
 * Buffer and ByteString. It covers searching for bytes, reading primitives in both byte orders,
 * strings, arrays and lines, and copying or skipping byte counts. The methods with a byteCount
 * parameter bound the work to that many bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;
import okio.Buffer;
import okio.ByteString;

public interface ByteSource extends StreamSource, ReadableByteChannel {

    long indexOf(byte b) throws IOException;

    long indexOfByteString(Sink byteString) throws IOException;

    InputStream inputStream();

    boolean isExhausted() throws IOException;

    Buffer buffer();

    boolean rangeEquals(long offset, ByteString byteString) throws IOException;

    long readAll() throws IOException;

    String readString(Charset charset) throws IOException;

    byte[] readByteArray(long byteCount) throws IOException;

    byte[] readByteArray() throws IOException;

    byte readByte() throws IOException;

    void readFully(byte[] sink) throws IOException;

    int readInt() throws IOException;

    ByteString readByteString(long byteCount) throws IOException;

    int readIntLe() throws IOException;

    void skip(long byteCount) throws IOException;

    String readUtf8(long byteCount) throws IOException;

    String readUtf8Line() throws IOException;

    long indexOfElement() throws IOException;

    short readShort() throws IOException;

    long readLong() throws IOException;

    /**
     * request answers with a boolean. require returns nothing, so any failure it signals has to
     * come through its declared IOException.
     */
    boolean request(long byteCount) throws IOException;

    void require(long byteCount) throws IOException;

    short readShortLe() throws IOException;

    void copyTo(Buffer out, long byteCount) throws IOException;
}
