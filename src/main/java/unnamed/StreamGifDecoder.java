/*
 * Glide decoder that turns a GIF input stream into a GifDrawable. It reads the whole stream into
 * memory and hands it, wrapped in a ByteBuffer, to the ByteBuffer GIF decoder. handles accepts the
 * stream only when animation is not disabled and the header parsers report a GIF.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;

public class StreamGifDecoder implements ResourceDecoder<InputStream, GifDrawable> {
  private static final String TAG = "StreamGifDecoder";
  public final List<ImageHeaderParser> parsers;
  public final ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder;
  public final ArrayPool byteArrayPool;

  public StreamGifDecoder(
      List<ImageHeaderParser> parsers,
      ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder,
      ArrayPool byteArrayPool) {
    this.parsers = parsers;
    this.byteBufferDecoder = byteBufferDecoder;
    this.byteArrayPool = byteArrayPool;
  }

  public static byte[] inputStreamToBytes(InputStream is) {
    int bytesRead;
    int dataSize;
    final ByteArrayOutputStream buffer;
    // Reads in 16 KiB chunks into a buffer that grows as needed, so the whole GIF is held in
    // memory. A 40 KiB file takes three reads with data before read returns -1.
    dataSize = 16 * 1024;
    buffer = new ByteArrayOutputStream(dataSize);
    final byte[] data = new byte[dataSize];
    try {
      while ((bytesRead = is.read(data)) != -1) {
        buffer.write(data, 0, bytesRead);
      }
      buffer.flush();
    } catch (IOException e) {
      if (Log.isLoggable(TAG, Log.WARN)) {
        Log.w(TAG, "Error reading data from stream", e);
      }
      // A read failure is logged only when the WARN level is loggable for this tag, and decode
      // then returns null instead of a resource.
      return null;
    }
    return buffer.toByteArray();
  }

  @Override
  public Resource<GifDrawable> decode(InputStream source, int width, int height, Options options)
      throws IOException {
    byte[] data = inputStreamToBytes(source);
    if (data == null) {
      return null;
    }
    ByteBuffer byteBuffer = ByteBuffer.wrap(data);
    return byteBufferDecoder.decode(byteBuffer, width, height, options);
  }

  @Override
  public boolean handles(InputStream source, Options options) throws IOException {
    if (options.get(GifOptions.DISABLE_ANIMATION).booleanValue()) {
      return false;
    }

    return ImageHeaderParserUtils.getType(parsers, source, byteArrayPool)
        == ImageHeaderParser.ImageType.GIF;
  }
}
