/*
 * Serves image requests whose source is a data: URI by decoding the payload in memory instead of
 * fetching it. Decoding runs on the caller's thread, and the bytes are wrapped into an
 * EncodedImage through the inherited byte-buffer helper.
 */
package unnamed;

import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.common.executors.CallerThreadExecutor;

public class DataUriProducer extends LocalFetchProducer {

  private static final String PRODUCER_NAME = "DataFetchProducer";

  public DataUriProducer(PooledByteBufferFactory pooledByteBufferFactory) {
    super(CallerThreadExecutor.getInstance(), pooledByteBufferFactory);
  }

  public static byte[] decodeDataUri(String uri) {
    // The prefix test is case-sensitive, and a URI shorter than 5 characters throws
    // StringIndexOutOfBoundsException here.
    Preconditions.checkArgument(uri.substring(0, 5).equals("data:"));
    int indexOfComma = uri.indexOf(',');
    // Without a comma indexOf returns -1, so this takes the whole URI and the next line's
    // substring(0, -1) throws.
    String dataString = uri.substring(indexOfComma + 1, uri.length());
    String mimeType = uri.substring(0, indexOfComma);
    if (isBase64(mimeType)) {
      return Base64.decode(dataString, Base64.DEFAULT);
    } else {
      // A non-base64 payload is percent-decoded and then turned into bytes with the platform
      // default charset.
      String decoded = Uri.decode(dataString);
      Preconditions.checkNotNull(decoded);
      return decoded.getBytes();
    }
  }

  /**
   * For "data:image/png;base64" the split gives ["data:image/png", "base64"], so the result is
   * true; "data:text/plain" has no semicolon and returns false.
   */
  public static boolean isBase64(String mimeType) {
    if (!mimeType.contains(";")) {
      return false;
    }
    String[] sections = mimeType.split(";");
    return sections[sections.length - 1].equals("base64");
  }

  @Override
  public EncodedImage getEncodedImage(ImageRequest imageRequest) throws IOException {
    byte[] contents = decodeDataUri(imageRequest.getSourceUri().toString());
    InputStream inputStream = new ByteArrayInputStream(contents);
    return getByteBufferBackedEncodedImage(inputStream, contents.length);
  }

  @Override
  public String getProducerName() {
    return PRODUCER_NAME;
  }
}
