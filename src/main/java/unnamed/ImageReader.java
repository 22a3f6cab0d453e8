/*
 * Image reading over two kinds of source, a ParcelFileDescriptor and an InputStream, with
 * orientation and type read through the given header parsers and pixels decoded by BitmapFactory.
 * Each read first rewinds its source, so decode, getOrientation and getImageType can be called in
 * any order and more than once. Both readers share a byte array pool for temporary buffers. Only
 * the stream reader holds anything to release in close.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * An interface for reading image metadata like size and orientation and decoding image contents.
 */
public interface ImageReader {

  /** Decodes the image contents into a bitmap. */
  Bitmap decode(BitmapFactory.Options options) throws IOException;

  /** Reads the orientation of the image. */
  int getOrientation() throws IOException;

  /** Reads the type of the image. */
  ImageHeaderParser.ImageType getImageType() throws IOException;

  /** Cleans up and recycles internal resources. */
  void close();

  /**
   * Reads from a file descriptor, repositioning it through ParcelFileDescriptorRewinder before
   * every access.
   */
  final class FileDescriptorImageReader implements ImageReader {
    public final ArrayPool2 byteArrayPool;
    public final List<ImageHeaderParser> parsers;
    public final ParcelFileDescriptorRewinder rewinder;

    /**
     * The parsers and pool must not be null; the descriptor itself is not checked here.
     */
    public FileDescriptorImageReader(ParcelFileDescriptor parcelFileDescriptor,
                              List<ImageHeaderParser> parsers, ArrayPool2 byteArrayPool) {
      this.byteArrayPool = Preconditions3.checkNotNull(byteArrayPool);
      this.parsers = Preconditions3.checkNotNull(parsers);
      rewinder = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
    }

    @Override
    public int getOrientation() throws IOException {
      // The rewinder itself is handed to the utility so the parsers can reposition the descriptor
      // for their own reads.
      return ImageHeaderParserUtils.getOrientation(
          parsers, rewinder, byteArrayPool);
    }

    @Override
    public Bitmap decode(BitmapFactory.Options options) throws IOException {
      // Rewinding first makes decoding start at the beginning of the file even after a metadata
      // read moved the position.
      return BitmapFactory.decodeFileDescriptor(
          rewinder.rewindAndGet().getFileDescriptor(), null /*outPadding*/, options);
    }

    @Override
    public ImageHeaderParser.ImageType getImageType()
        throws IOException {
      return ImageHeaderParserUtils.getImageType(
          parsers, rewinder, byteArrayPool);
    }

    @Override
    public void close() {
      // Nothing to release.
    }
  }

  /**
   * Reads from a stream buffered by BufferedStreamRewinder, whose buffer comes from the shared
   * pool and lets the stream return to its start for each read.
   */
  final class StreamImageReader implements ImageReader {
    public final ArrayPool2 byteArrayPool;
    public final List<ImageHeaderParser> parsers;
    public final BufferedStreamRewinder bufferedStream;

    public StreamImageReader(
        InputStream is, List<ImageHeaderParser> parsers, ArrayPool2 byteArrayPool) {
      this.byteArrayPool = Preconditions3.checkNotNull(byteArrayPool);
      this.parsers = Preconditions3.checkNotNull(parsers);
      bufferedStream = new BufferedStreamRewinder(is, byteArrayPool);
    }

    @Override
    public int getOrientation() throws IOException {
      // rewindAndGet returns the stream reset to its start, so orientation parsing does not depend
      // on earlier reads.
      return ImageHeaderParserUtils.getOrientationFromStream(
          parsers, bufferedStream.rewindAndGet(), byteArrayPool);
    }

    @Override
    public Bitmap decode(BitmapFactory.Options options) throws IOException {
      return BitmapFactory.decodeStream(bufferedStream.rewindAndGet(), null /*outPadding*/, options);
    }

    @Override
    public void close() {
      // Releases the buffered stream; call it once all reads are done.
      bufferedStream.release();
    }

    @Override
    public ImageHeaderParser.ImageType getImageType()
        throws IOException {
      return ImageHeaderParserUtils.getImageTypeFromStream(
          parsers, bufferedStream.rewindAndGet(), byteArrayPool);
    }
  }
}
