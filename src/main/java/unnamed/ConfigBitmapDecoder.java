/*
 * Supplies the decoded bitmap size that its base decoder needs. BitmapUtil works out the byte size
 * from the decode options' preferred pixel config. The constructor passes all three arguments
 * straight to BaseBitmapDecoder.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import javax.annotation.concurrent.ThreadSafe;
import com.facebook.imagepipeline.common.ImageDecodeOptions;

@ThreadSafe
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ConfigBitmapDecoder extends BaseBitmapDecoder {
    public ConfigBitmapDecoder(BitmapConsumer bitmapConsumer, int maxDecoding, ImageDecodeOptions options) {
        super(bitmapConsumer, maxDecoding, options);
    }

    @Override
    public int getBitmapSize(int maxDecoding, int encodedBytes, BitmapFactory.Options options) {
        Bitmap.Config inPreferredConfig = options.inPreferredConfig;
        // A null preferred config fails here, before any size is computed.
        Preconditions2.checkNotNull(inPreferredConfig);
        return BitmapUtil.getSizeInBytes(
                maxDecoding,
                encodedBytes,
                inPreferredConfig);
    }
}
