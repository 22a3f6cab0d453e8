/*
 * Declares decoding encoded image data into a bitmap reference, either plainly or with an extra
 * int for sampling; the Rect and ColorSpace may be null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.Rect;

import javax.annotation.Nullable;

public interface ImageDecoder {
    CloseableReference<Bitmap> decode(EncodedImageData encodedImageData, Bitmap.Config config, @Nullable Rect rect, @Nullable ColorSpace colorSpace);

    CloseableReference<Bitmap> decodeSampled(EncodedImageData encodedImageData, Bitmap.Config config, @Nullable Rect rect, int i, @Nullable ColorSpace colorSpace);
}
