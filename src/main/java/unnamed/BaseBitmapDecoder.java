/*
 * Decodes encoded images into bitmaps, reusing pooled bitmaps and pooled 16 KiB temp buffers.
 * decode and decodeSampled first call createOptions to read the image bounds. They then hand a
 * stream to decodeStream, which picks a target size, takes a bitmap from bitmapPool sized by the
 * subclass's getBitmapSize and decodes into it, either the whole image or only a crop rectangle. A
 * RuntimeException from a decode whose config is not ARGB_8888 triggers one retry with ARGB_8888.
 * Results come back as CloseableReferences whose releaser is bitmapPool, except the plain fallback
 * decode, which uses BitmapRecycler.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.ColorSpace;
import android.graphics.Rect;
import android.os.Build;

import com.facebook.imagepipeline.platform.PreverificationHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;

/**
 * Base class for bitmap image decoders.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
@ThreadSafe
public abstract class BaseBitmapDecoder implements ImageDecoder
{
    /**
     * Logging tag for the warning written when a region decode falls back to a full decode.
     */
    public static final Class<?> TAG = BaseBitmapDecoder.class;
    /**
     * JPEG end-of-image marker bytes, wrapped around the stream by decodeSampled when the data
     * lacks a valid JPEG end at the requested length.
     */
    public static final byte[] JPEG_EOI = new byte[]
            {
            (byte) 0xFF, (byte) 0xD9
            };

    /**
     * Supplies target bitmaps for decodeStream and takes them back on failure or when a returned
     * reference is closed.
     */
    public final BitmapConsumer bitmapPool;
    /**
     * Temp-storage buffers shared by all decodes; each decodeStream call returns the buffer it
     * acquired.
     */
    public final ObjectPool<ByteBuffer> byteBufferPool;
    /**
     * Only created on API 26 and up; decodeStream treats null as never using a hardware bitmap
     * config.
     */
    public final @Nullable PreverificationHelper preverificationHelper =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new PreverificationHelper() : null;

    /**
     * Creates a new decoder.
     *
     * @param bitmapPool bitmap pool to use
     * @param maxNumThreads number of decode buffers to pre-allocate in the buffer pool
     * @param decodeBuffers byte buffer pool to use when decoding
     */
    public BaseBitmapDecoder(
            BitmapConsumer bitmapPool,
            int maxNumThreads,
            ObjectPool decodeBuffers)
    {
        this.bitmapPool = bitmapPool;
        this.byteBufferPool = decodeBuffers;
        // Pre-fills the buffer pool with one 16 KiB buffer per expected decode thread, so that
        // many concurrent decodes can acquire a buffer without allocating; extra threads allocate
        // their own in decodeStream.
        for (int i = 0; i < maxNumThreads; i++) {
            this.byteBufferPool.release(ByteBuffer.allocate(16 * 1024));
        }
    }

    /**
     * Builds the options for a real decode: a first bounds-only pass reads outWidth and outHeight
     * without allocating pixels, and an unreadable header leaves them at -1, which is rejected
     * with IllegalArgumentException.
     */
    public static BitmapFactory.Options createOptions(EncodedImageData encodedImage, Bitmap.Config bitmapConfig) {
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inSampleSize = encodedImage.getSampleSize();
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(encodedImage.getInputStream(), null, bmOptions);
        if (bmOptions.outWidth == -1 || bmOptions.outHeight == -1) {
            throw new IllegalArgumentException();
        } else {
            // Resets the flags for the real pass: pixels are decoded, dithered, into the requested
            // config and into a mutable bitmap, as required for reuse through inBitmap.
            bmOptions.inJustDecodeBounds = false;
            bmOptions.inDither = true;
            bmOptions.inPreferredConfig = bitmapConfig;
            bmOptions.inMutable = true;
            return bmOptions;
        }
    }

    @Override
    public CloseableReference<Bitmap> decode(EncodedImageData encodedImage, Bitmap.Config bitmapConfig, @Nullable Rect rect, @Nullable ColorSpace prefferedColorSpace)
    {
        CloseableReference<Bitmap> value = null;
        BitmapFactory.Options options = createOptions(encodedImage, bitmapConfig);
        // Only a config other than ARGB_8888 gets a retry, and the retried call passes ARGB_8888,
        // so its retryOnFail is false and recursion stops after one extra attempt: RGB_565 failing
        // once becomes an ARGB_8888 decode, and if that fails too its exception propagates.
        boolean retryOnFail = options.inPreferredConfig != Bitmap.Config.ARGB_8888;
        try
        {
            InputStream inputStream = encodedImage.getInputStream();
            Preconditions.checkNotNull(inputStream);
            value = decodeStream(inputStream, options, rect, prefferedColorSpace);
        } catch (RuntimeException runtimeException)
        {
            if (!retryOnFail) {
                throw runtimeException;
            }
            return decode(encodedImage, Bitmap.Config.ARGB_8888, rect, prefferedColorSpace);
        }
        return value;
    }

    @Override
    public CloseableReference<Bitmap> decodeSampled(
            EncodedImageData encodedImage,
            Bitmap.Config bitmapConfig,
            @Nullable Rect rect,
            int length,
            @Nullable ColorSpace colorSpace)
    {
        // Checked against the encoded data itself, before the stream is limited or wrapped.
        boolean isJpegCompleteAt = encodedImage.hasValidJpegEndAt(length);
        BitmapFactory.Options options = createOptions(encodedImage, bitmapConfig);
        InputStream jpegDataStream = encodedImage.getInputStream();
        Preconditions.checkNotNull(jpegDataStream);
        // Only the first length bytes are decoded when the data is larger; for example, size 50000
        // with length 20000 limits the stream to 20000 bytes.
        if (encodedImage.getSize() > length) {
            jpegDataStream = new LengthLimitedInputStream(jpegDataStream, length);
        }
        // A prefix without a valid JPEG end at length is wrapped together with JPEG_EOI before
        // decoding.
        if (!isJpegCompleteAt) {
            jpegDataStream = new ReplayInputStream(jpegDataStream, JPEG_EOI);
        }
        boolean retryOnFail = options.inPreferredConfig != Bitmap.Config.ARGB_8888;
        try
        {
            return decodeStream(jpegDataStream, options, rect, colorSpace);
        } catch (RuntimeException runtimeException)
        {
            if (!retryOnFail)
            {
                throw runtimeException;
            }
            // Same single-retry rule as decode; the retry reads encodedImage again and builds its
            // own wrapped stream, while this call's stream is still closed by the finally block.
            return decodeSampled(encodedImage, Bitmap.Config.ARGB_8888, rect, length, colorSpace);
        } finally
        {
            // Closing failures are only printed, so they never replace the decode result or the
            // decode exception.
            try
            {
                jpegDataStream.close();
            } catch (IOException ioException)
            {
                ioException.printStackTrace();
            }
        }
    }

    /**
     * Returns the size to request from the bitmap pool for a bitmap of the given dimensions.
     *
     * @param width the bitmap width in pixels
     * @param height the bitmap height in pixels
     * @param bitmapOptions the bitmap options
     * @return the size to request from the bitmap pool
     */
    public abstract int getBitmapSize(int width, int height, BitmapFactory.Options bitmapOptions);

    /**
     * Decodes into a bitmap taken from bitmapPool when one is used; the decoder must return that
     * same bitmap, and every other outcome releases it back to the pool.
     */
    public final CloseableReference<Bitmap> decodeStream(InputStream inputStream,
            BitmapFactory.Options options,
            @Nullable Rect rect,
            @Nullable ColorSpace colorSpace
    ) {
        Preconditions.checkNotNull(inputStream);
        Bitmap bitmap = null;
        int targetWidth = options.outWidth;
        int targetHeight = options.outHeight;
        // With a crop rectangle the output size is the rectangle divided by the sample size; for
        // example, a 400x300 rect with inSampleSize 2 gives 200x150.
        if (rect != null) {
            targetWidth = rect.width() / options.inSampleSize;
            targetHeight = rect.height() / options.inSampleSize;
        }
        boolean shouldUseHardwareBitmapConfig = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                this.preverificationHelper != null &&
                this.preverificationHelper.shouldUseHardwareBitmapConfig(options.inPreferredConfig))
        {
            shouldUseHardwareBitmapConfig = true;
        }
        BitmapRegionDecoder regionDecoder = null;
        Bitmap outputBitmap;
        // Full decodes in hardware config get no inBitmap and an immutable result, so no pooled
        // bitmap is taken.
        if (rect == null && shouldUseHardwareBitmapConfig)
        {
            options.inMutable = false;
            outputBitmap = null;
        }
        else
        {
            // A region decode writes into a pooled bitmap, so for it the hardware config is
            // replaced with ARGB_8888.
            if (rect != null && shouldUseHardwareBitmapConfig)
            {
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            }
            int bitmapSize = getBitmapSize(targetWidth, targetHeight, options);
            outputBitmap = bitmapPool.get(bitmapSize);
            // A null from the pool fails here with NullPointerException before any decoding
            // starts.
            Objects.requireNonNull(outputBitmap, "BitmapPool.get returned null");
        }
        options.inBitmap = outputBitmap;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // Without a requested color space the decode targets sRGB.
            options.inPreferredColorSpace = colorSpace == null ? ColorSpace.get(ColorSpace.Named.SRGB) : colorSpace;
        }
        // An empty pool is not an error; a fresh 16 KiB buffer is allocated and later released
        // into the pool in the finally block like any other.
        ByteBuffer byteBuffer = byteBufferPool.acquire();
        if (byteBuffer == null)
        {
            byteBuffer = ByteBuffer.allocate(16 * 1024);
        }
        try
        {
            options.inTempStorage = byteBuffer.array();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            {
                // Region decoding only happens with both a crop and a pooled bitmap; the pooled
                // bitmap is first reconfigured to the scaled crop size and config so decodeRegion
                // can write into it through options.inBitmap.
                if ((rect != null) && (outputBitmap != null))
                {
                    try
                    {
                        outputBitmap.reconfigure(targetWidth, targetHeight, options.inPreferredConfig);
                        regionDecoder = BitmapRegionDecoder.newInstance(inputStream, true);
                        try
                        {
                            bitmap = regionDecoder.decodeRegion(rect, options);
                        }
                        finally
                        {
                            if (regionDecoder != null)
                            {
                                // Frees the native region decoder whether decodeRegion succeeded
                                // or threw.
                                regionDecoder.recycle();
                            }
                        }
                    }
                    catch (IOException e)
                    {
                        // An IOException from creating the region decoder is not fatal; bitmap
                        // stays null and the whole stream is decoded below instead.
                        Log2.warn(TAG, "Could not decode region %s, decoding full bitmap instead.", rect);
                    }
                }
            }
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            }
        }
        catch (IllegalArgumentException e)
        {
            // The pooled bitmap goes back to the pool, and a last plain decode without options is
            // tried after resetting the stream. Its result did not come from the pool, so it is
            // wrapped with BitmapRecycler; if it returns null or reset fails, the original
            // exception is rethrown.
            if (outputBitmap != null)
            {
                bitmapPool.release(outputBitmap);
            }
            try
            {
                inputStream.reset();
                Bitmap bitmap2 = BitmapFactory.decodeStream(inputStream);
                if (bitmap2 != null) {
                    return CloseableReference.of(bitmap2, BitmapRecycler.getInstance());
                }
                throw e;
            }
            catch (IOException e2)
            {
                throw e;
            }
        }
        catch (RuntimeException e)
        {
            // Other runtime failures release the pooled bitmap and propagate, which lets decode
            // and decodeSampled retry with ARGB_8888.
            if (outputBitmap != null)
            {
                bitmapPool.release(outputBitmap);
            }
            throw e;
        }
        finally
        {
            // Runs on every path, including the early fallback return, so each acquired buffer
            // goes back to the pool.
            byteBufferPool.release(byteBuffer);
        }

        // A pooled bitmap that the decoder did not reuse is returned to the pool, the stray result
        // is recycled, and the decode is treated as failed.
        if ((outputBitmap != null) && (outputBitmap != bitmap)) {
            bitmapPool.release(outputBitmap);
            bitmap.recycle();
            throw new IllegalStateException();
        }
        // The pool is the releaser, so closing the reference hands the bitmap back to bitmapPool.
        return CloseableReference.of(bitmap, bitmapPool);
    }
}
