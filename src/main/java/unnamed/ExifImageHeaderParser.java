/*
 * Glide header parser that never identifies the image type and only reads the EXIF orientation
 * from a stream.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ExifImageHeaderParser implements ImageHeaderParser {

  @Override public ImageType getType(InputStream is) {
    return ImageType.UNKNOWN;
  }

  @Override public ImageType getType(ByteBuffer byteBuffer) {
    return ImageType.UNKNOWN;
  }

  @Override public int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException {
      ExifReader reader = new ExifReader(is);
    // A missing Orientation attribute defaults to 1; a stored 0 becomes -1, which Glide treats as
    // unknown orientation.
    int orientation = reader.getAttributeInt("Orientation", 1);
    return orientation == 0 ? -1 : orientation;
  }

}
