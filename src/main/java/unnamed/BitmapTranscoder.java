/*
 * Re-encodes an image for the image pipeline. It decodes at a reduced size when downsampling is
 * on, applies the EXIF orientation matrix and compresses to JPEG, PNG or WEBP. canTranscode and
 * transcode get the sample size from the same DownsampleUtils.b call. With downsample false,
 * canTranscode returns false and transcode decodes at sample size 1. Every decode or memory
 * failure is returned as status 2 instead of being thrown.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;

import java.io.OutputStream;

import javax.annotation.Nullable;
import com.facebook.imagepipeline.transcoder.ImageTranscoder;

public class BitmapTranscoder implements ImageTranscoder {

    public final boolean downsample;
    public final int maxDimension;

    public BitmapTranscoder(boolean downsample, int maxDimension) {
        this.downsample = downsample;
        this.maxDimension = maxDimension;
    }

    /**
     * The checks run in order and the first match wins. A null format, and any format that none of
     * the checks match, falls back to JPEG.
     */
    public static Bitmap.CompressFormat getCompressFormat(@Nullable Tag format) {
        if (format == null) {
            return Bitmap.CompressFormat.JPEG;
        }
        if (format == ImageFormats.a) {
            return Bitmap.CompressFormat.JPEG;
        }
        if (format == ImageFormats.b) {
            return Bitmap.CompressFormat.PNG;
        }
        // WEBP is chosen only when the API level is 14 or higher and ImageFormats.a(format)
        // returns true.
        if (Build.VERSION.SDK_INT >= 14 && ImageFormats.a(format)) {
            return Bitmap.CompressFormat.WEBP;
        }
        return Bitmap.CompressFormat.JPEG;
    }

    @Override
    public boolean canTranscode(EncodedImageData encodedImage, @Nullable ExifOptions exifOptions, @Nullable ImageSize imageSize) {
        if (exifOptions == null) {
            exifOptions = ExifOptions.a();
        }
        // Reports true only when downsampling is enabled and the computed sample size is above 1,
        // so a size of exactly 1 is rejected.
        return this.downsample && DownsampleUtils.b(exifOptions, imageSize, encodedImage, this.maxDimension) > 1;
    }

    @Override
    public TranscodeResult transcode(EncodedImageData encodedImage, OutputStream outputStream, @Nullable ExifOptions exifOptions, @Nullable ImageSize imageSize, @Nullable Tag format, @Nullable Integer quality) {
        // A null quality becomes 85 on the 0–100 scale that Bitmap.compress uses.
        Integer compressQuality = quality == null ? 85 : quality;
        if (exifOptions == null) {
            exifOptions = ExifOptions.a();
        }
        int sampleSize = calculateSampleSize(encodedImage, exifOptions, imageSize);

        final BitmapFactory.Options options = new BitmapFactory.Options();

        // BitmapFactory shrinks each side by inSampleSize. For example, a 4000x3000 source with
        // sample size 4 decodes to about 1000x750.
        options.inSampleSize = sampleSize;

        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(encodedImage.getInputStream(), null, options);
        } catch (OutOfMemoryError e) {
            Log2.i("SimpleImageTranscoder", "Out-Of-Memory during transcode", e);
            return new TranscodeResult(2);
        }

        if (bitmap == null) {
            Log2.h("SimpleImageTranscoder", "Couldn't decode the EncodedImage InputStream ! ");
            return new TranscodeResult(2);
        }
        // Holds on to the decoded bitmap because bitmap may be replaced by the rotated copy, and
        // the finally block must recycle both.
        final Bitmap decodedBitmap = bitmap;

        Matrix exifMatrix = ExifUtils.getExifMatrix(encodedImage, exifOptions);

        try {
            if (exifMatrix != null) {
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), exifMatrix, false);
            }
            // The output stream is written to but not closed here.
            bitmap.compress(getCompressFormat(format), compressQuality, outputStream);
            // Status 0 means the image was downsampled (sampleSize > 1). Status 1 means it was
            // re-encoded at full size.
            return new TranscodeResult(sampleSize > 1 ? 0 : 1);
        } catch (OutOfMemoryError e2) {
            Log2.i("SimpleImageTranscoder", "Out-Of-Memory during transcode", e2);
            return new TranscodeResult(2);
        } finally {
            bitmap.recycle();
            decodedBitmap.recycle();
        }

    }

    @Override
    public boolean canTranscodeFormat(Tag format) {
        // Accepts exactly two format constants and rejects every other format.
        return format == ImageFormats.k || format == ImageFormats.a;
    }

    public final int calculateSampleSize(EncodedImageData encodedImage, ExifOptions exifOptions, @Nullable ImageSize imageSize) {
        return !this.downsample ? 1 : DownsampleUtils.b(exifOptions, imageSize, encodedImage, this.maxDimension);
    }

    @Override
    public String getName() {
        return "SimpleImageTranscoder";
    }
}
