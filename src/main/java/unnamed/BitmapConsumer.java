/*
 * A ResponseTransport specialized to Android Bitmap values, adding no members.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapConsumer extends ResponseTransport<Bitmap> {

}
