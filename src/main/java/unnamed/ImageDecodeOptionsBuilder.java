/*
 * Mutable holder for bitmap decode settings: output configs and color space, progressive and
 * animated-frame flags, an optional transformation and an optional custom decoder. There are no
 * setters, so callers assign the public fields directly and then call build. build passes this
 * builder to the ImageDecodeOptions constructor. The getters return the same fields.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import javax.annotation.Nullable;
import com.facebook.imagepipeline.common.ImageDecodeOptions;

public class ImageDecodeOptionsBuilder<T extends ImageDecodeOptionsBuilder> {

    // Fields related to the output bitmap.
    public int quality = 100;
    /**
     * Defaults: quality 100, maxSize Integer.MAX_VALUE and both bitmap configs ARGB_8888. Every
     * boolean starts false and every nullable reference starts null until assigned.
     */
    public int maxSize = Integer.MAX_VALUE;
    public Bitmap.Config fallbackBitmapConfig = Bitmap.Config.ARGB_8888;
    public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    public @Nullable BitmapListener bitmapTransformation;
    public @Nullable ColorSpace colorSpace;

    // Fields related to progressive decoding.
    public boolean progressive;

    // Fields related to animated images.
    public boolean decodePreviewFrame;
    public boolean useLastFrame;

    // Fields related to decoding the animated images.
    public boolean forceStaticImage;
    public boolean decodeAllFrames;

    // Field to specify a custom decoder to use.
    public @Nullable Creator customDecoder;

    /**
     * Passes the builder itself rather than a list of values, so every field must be set before
     * this call.
     */
    public ImageDecodeOptions build() {
        return new ImageDecodeOptions(this);
    }

    public Bitmap.Config getFallbackBitmapConfig() {
        return fallbackBitmapConfig;
    }

    public Bitmap.Config getBitmapConfig() {
        return bitmapConfig;
    }

    public @Nullable BitmapListener getBitmapTransformation() {
        return bitmapTransformation;
    }


    public @Nullable ColorSpace getColorSpace() {
        return colorSpace;
    }


    public @Nullable Creator getCustomDecoder() {
        return customDecoder;
    }


    public boolean isDecodeAllFrames() {
        return decodeAllFrames;
    }


    public boolean isDecodePreviewFrame() {
        return decodePreviewFrame;
    }


    public boolean isProgressive() {
        return progressive;
    }


    public boolean isForceStaticImage() {
        return forceStaticImage;
    }


    public int getMaxSize() {
        return maxSize;
    }


    public int getQuality() {
        return quality;
    }


    public boolean isUseLastFrame() {
        return useLastFrame;
    }
}
