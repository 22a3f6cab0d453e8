package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.Build;

import javax.annotation.concurrent.ThreadSafe;
import com.facebook.imagepipeline.common.ImageDecodeOptions;

/**
 * Computes decoded bitmap sizes, counting 8 bytes per pixel for wide-gamut images.
 */
@TargetApi(Build.VERSION_CODES.O)
@ThreadSafe
public class WideGamutBitmapSizer extends BaseBitmapDecoder {

  public WideGamutBitmapSizer(BitmapConsumer bitmapPool, int bmtVersion, ImageDecodeOptions cfgLocatorResp) {
    super(bitmapPool, bmtVersion, cfgLocatorResp);
  }

  /**
   * Whether the decoded color space is wide gamut and the preferred config is not RGBA_F16.
   */
  public static boolean isWideGamut(BitmapFactory.Options options) {
    ColorSpace outColorSpace = options.outColorSpace;
    // RGBA_F16 is excluded because it is sized through the general path using its own config.
    return outColorSpace != null && outColorSpace.isWideGamut() && options.inPreferredConfig != Bitmap.Config.RGBA_F16;
  }

  @Override
  public int getBitmapSize(int width, int height, BitmapFactory.Options options) {
    final int sizeInBytes;
    // Eight bytes per pixel: 100 x 50 pixels gives 40,000 bytes.
    if (isWideGamut(options)) {
      //Wide gamut images use 4 channels for RGBA and 2 bytes for each channel.
      sizeInBytes = width * height * 4 * 2;
    } else {
      // A null preferred config is sized as ARGB_8888.
      Bitmap.Config config = options.inPreferredConfig != null ? options.inPreferredConfig : Bitmap.Config.ARGB_8888;
      sizeInBytes = BitmapUtil.getSizeInBytes(width, height, config);
    }
    return sizeInBytes;
  }
}
