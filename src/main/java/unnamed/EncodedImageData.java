/*
 * Wraps encoded image bytes that come either from a cloned buffer reference or from a supplier of
 * file streams, and fills in format, size, rotation, EXIF orientation and color space by parsing
 * those bytes when first needed. The constructors start metadata at unknown markers. The getters
 * for format, width, height, rotation, orientation and color space call parseIfNeeded, which runs
 * parseMetadata through ensureParsed while width or height is still negative. Each parse step asks
 * getInputStream for a fresh stream, so the buffer or supplier must remain usable until parsing
 * ends. close releases only the buffer reference.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.util.Pair;

import com.facebook.imageutils.HeifExifUtil;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * Encoded image data backed either by a byte buffer reference or by a stream supplier.
 * Metadata is parsed on demand; close it when done.
 */
@Immutable
public class EncodedImageData implements Closeable {
    /**
     * The byte-buffer constructor sets this and leaves mInputStreamSupplier null; the stream
     * constructor does the reverse, and most methods branch on which one is set.
     */
    @Nullable public final CloseableReference<CloseableByteBuffer> mByteBufferRef;
    @Nullable public final ValueProvider<FileInputStream> mInputStreamSupplier;
    public Tag mImageFormat;
    /**
     * Starts at -1; getSize returns it when there is no buffer, so a stream-backed instance built
     * without a size reports -1.
     */
    public int mStreamSize;
    /**
     * -1 means not yet known; parseMetadata only derives a rotation while it is still -1, so a
     * value given through setRotationAngle survives parsing.
     */
    public int mRotationAngle;
    public int mExifOrientation;
    /**
     * Width and height start at -1, and a negative value in either one is what makes parseIfNeeded
     * trigger a parse.
     */
    public int mWidth;
    public int mHeight;
    public int mSampleSize;
    public @Nullable IntRange mDecodeOptions;
    public @Nullable ColorSpace mColorSpace;
    /**
     * Static, so it is shared by every instance: when true, ensureParsed parses once and then
     * skips; when false it parses on every call.
     */
    public static boolean sLazyDecode;
    /**
     * Set only by ensureParsed in lazy mode, and copied across by copyMetadataFrom.
     */
    public boolean mParsed;

    /**
     * True only once rotation, width and height are all non-negative; a freshly built instance
     * fails this because all three start at -1.
     */
    public static boolean hasDimensions(EncodedImageData encodedImage) {
        return encodedImage.mRotationAngle >= 0 && encodedImage.mWidth >= 0 &&
                encodedImage.mHeight >= 0;
    }

    /**
     * A null image, or one with neither a valid buffer reference nor a stream supplier, is
     * invalid.
     */
    public static boolean isValid(@Nullable EncodedImageData encodedImage) {
        return encodedImage != null && encodedImage.hasReference();
    }

    @Nullable
    public static EncodedImageData cloneOf(@Nullable EncodedImageData encodedImage) {
        // Null in gives null out; a non-null image can still give null when its buffer reference
        // can no longer be cloned.
        return encodedImage != null ? encodedImage.cloneEncoded() : null;
    }

    public static void closeSafely(@Nullable EncodedImageData encodedImage) {
        if (encodedImage != null) {
            encodedImage.close();
        }
    }

    /**
     * @param encodedImage the encoded image with undecoded image data
     */
    public EncodedImageData(CloseableReference<CloseableByteBuffer> encodedImage) {
        // Unknown markers are UNKNOWN for format, -1 for size, rotation, width and height, 0 for
        // EXIF orientation and 1 for sample size; parseIfNeeded relies on width and height
        // starting negative.
        mImageFormat = Tag.UNKNOWN;
        mRotationAngle = -1;
        mExifOrientation =  0;
        mWidth = -1;
        mHeight = -1;
        mSampleSize = 1;
        mStreamSize = -1;

        // The argument must be a valid reference; this instance keeps its own clone, so the caller
        // still closes the reference it passed.
        Preconditions.checkArgument(CloseableReference.isValid(encodedImage));
        this.mByteBufferRef = encodedImage.clone();
        this.mInputStreamSupplier = null;
    }

    /**
     * @param streamSupplier supplies a stream over the encoded image data
     */
    public EncodedImageData(ValueProvider<FileInputStream> streamSupplier) {
        mImageFormat = Tag.UNKNOWN;
        mRotationAngle = -1;
        mExifOrientation =  0;
        mWidth = -1;
        mHeight = -1;
        mSampleSize = 1;
        mStreamSize = -1;

        // A null supplier is rejected; nothing is read from it until a getter or parse method asks
        // for a stream.
        Preconditions.checkNotNull(streamSupplier);
        mByteBufferRef = null;
        mInputStreamSupplier = streamSupplier;
    }

    public EncodedImageData(ValueProvider<FileInputStream> streamSupplier, int streamSize) {
        this(streamSupplier);
        // A stream-backed instance has no buffer to measure, so this recorded size is what getSize
        // returns.
        mStreamSize = streamSize;
    }

    /**
     * Creates a copy sharing the same data, with the metadata of this instance.
     */
    @Nullable
    public EncodedImageData cloneEncoded() {
        ValueProvider<FileInputStream> inputStreamSupplier = mInputStreamSupplier;
        EncodedImageData encodedImageData = null;
        if (inputStreamSupplier != null) {
            // Stream-backed copies share the same supplier and carry over the stream size.
            encodedImageData = new EncodedImageData(inputStreamSupplier, mStreamSize);
        } else {
            CloseableReference<CloseableByteBuffer> byteBufferRef = mByteBufferRef;
            // cloneOrNull gives null when there is no buffer left to share; then no copy is made
            // and null is returned.
            CloseableReference<CloseableByteBuffer> ref = CloseableReference.cloneOrNull(byteBufferRef);
            if (ref != null) {
                try {
                    encodedImageData = new EncodedImageData(ref);
                } finally {
                    // The constructor took its own clone, so this temporary reference is closed
                    // whether or not construction succeeds.
                    CloseableReference.closeSafely(ref);
                }
            }
        }

        if (encodedImageData != null) {
            // Copying reads through the getters, so a source whose width or height is still
            // negative is parsed first and the copy starts with the parsed values.
            encodedImageData.copyMetadataFrom(this);
        }

        return encodedImageData;
    }

    @Override
    public void close() {
        // Stream-backed instances hold no reference here, so closing them releases nothing.
        CloseableReference.closeSafely(mByteBufferRef);
    }

    // ---------
    // Mutable setters
    // ---------

    public void setImageFormat(Tag format) {
        mImageFormat = format;
    }

    public void setRotationAngle(int rotationAngle) {
        mRotationAngle = rotationAngle;
    }

    public void setExifOrientation(int exifOrientation) {
        mExifOrientation = exifOrientation;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public void setSampleSize(int sampleSize) {
        mSampleSize = sampleSize;
    }

    public void setDecodeOptions(@Nullable IntRange decodeOptions) {
        mDecodeOptions = decodeOptions;
    }

    /**
     * Reads full image info from a fresh stream and stores its color space and, if present, its
     * dimensions; the stream is closed in finally and a failure to close is ignored.
     */
    public final ImageInfo parseWithStream() {
        InputStream is = null;
        ImageInfo imageInfo;
        try {
            is = getInputStream();
            imageInfo = BitmapUtil.getImageInfo(is);
            mColorSpace = imageInfo.getColorSpace();

            Pair<Integer,Integer> dims = imageInfo.getDimensions();

            // Missing dimensions leave width and height unchanged, so they can remain -1.
            if (dims != null) {
                mWidth = dims.first;
                mHeight = dims.second;
            }
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ioe) {
                    // ignore
                }
            }
        }
        return imageInfo;
    }

    /**
     * Reads only the size from the header; a null result leaves width and height unchanged and is
     * returned as it is.
     */
    @Nullable
    public final Pair<Integer,Integer> parseDimensions() {
        InputStream is = getInputStream();
        Pair<Integer,Integer> dimensions = HeaderSizeReader.readSize(is);
        if (dimensions != null) {
            mWidth = dimensions.first;
            mHeight = dimensions.second;
        }
        return dimensions;
    }

    public final void parseMetadata() {
        // The format is detected first because it decides how size and rotation are read below.
        Tag imageFormat = ImageFormatDetector.detectOrFail(getInputStream());
        mImageFormat = imageFormat;

        Pair<Integer,Integer> dimensions = null;
        // Formats with a size in the header use the header read; the others go through full image
        // info, which also sets the color space.
        if (ImageFormats.hasHeaderSize(imageFormat)) {
            dimensions = parseDimensions();
        } else {
            ImageInfo imageInfo = parseWithStream();
            Pair<Integer,Integer> piDimensions = imageInfo.getDimensions();
            if (piDimensions != null) {
                dimensions = piDimensions;
            } else {
                dimensions = null;
            }
        }

        // Rotation is only derived while still -1. For JPEG the EXIF orientation is read only when
        // dimensions were found, so a JPEG without dimensions keeps rotation at -1.
        if (imageFormat == ImageFormats.JPEG && mRotationAngle == -1) {
            if (dimensions != null) {
                int orientation =  ExifParser.readExifOrientation(getInputStream());
                mExifOrientation =  orientation;
                mRotationAngle = ExifParser.computeChunkSize(orientation);
            }
        } else if (imageFormat == ImageFormats.HEIF && mRotationAngle == -1) {
            // Unlike JPEG, HEIF orientation is read even when no dimensions were found.
            int orientation = HeifExifUtil.getOrientation(getInputStream());
            mExifOrientation =  orientation;
            mRotationAngle = ExifParser.computeChunkSize(orientation);
        } else if (mRotationAngle == -1) {
            // don't know yet, set to 0
            mRotationAngle = 0;
        }
    }

    /**
     * For JPEG data held in a buffer, checks that the two bytes before
     * {@code lengthBytes} are the end-of-image marker; other cases count as complete.
     */
    public boolean hasValidJpegEndAt(int lengthBytes) {
        // Reads the field directly rather than through getImageFormat, so no parse is triggered;
        // before parsing the format is UNKNOWN and the method returns true.
        Tag imageFormat = mImageFormat;
        if (imageFormat == ImageFormats.JPEG) {
            // A stream-backed JPEG is not checked byte by byte and counts as complete.
            if (mInputStreamSupplier != null) {
                return true;
            }
            CloseableReference<CloseableByteBuffer> byteBufferRef = mByteBufferRef;
            Preconditions.checkNotNull(byteBufferRef);
            CloseableByteBuffer closeableByteBuffer = byteBufferRef.get();
            // Reads the two bytes before lengthBytes, so lengthBytes must be at least 2 and no
            // larger than the buffer size.
            return(
                closeableByteBuffer.byteAt(lengthBytes - 2) == -1 &&
                closeableByteBuffer.byteAt(lengthBytes - 1) == -39
            );
        }
        return true;
    }

    public synchronized boolean hasReference() {
        return CloseableReference.isValid(mByteBufferRef) || mInputStreamSupplier != null;
    }

    /**
     * In eager mode mParsed is never set, so every call re-parses the data.
     */
    public void ensureParsed() {
        if (!sLazyDecode) {
            parseMetadata();
        } else {
            if (mParsed) {
                return;
            }
            parseMetadata();
            mParsed = true;
        }
    }

    public final void parseIfNeeded() {
        // Either value being negative triggers a parse; width 100 with height -1 still parses.
        if (mWidth < 0 || mHeight < 0) {
            ensureParsed();
        }
    }

    public int getWidth() {
        parseIfNeeded();
        return mWidth;
    }

    // ----------
    // Getters
    // ----------

    public Tag getImageFormat() {
        parseIfNeeded();
        return mImageFormat;
    }

    public int getRotationAngle() {
        parseIfNeeded();
        return mRotationAngle;
    }

    public int getExifOrientation() {
        parseIfNeeded();
        return mExifOrientation;
    }

    public int getHeight() {
        parseIfNeeded();
        return mHeight;
    }

    /**
     * Sample size and decode options never come from parsing, so these two getters skip
     * parseIfNeeded.
     */
    public int getSampleSize() {
        return mSampleSize;
    }

    @Nullable
    public IntRange getDecodeOptions() {
        return mDecodeOptions;
    }

    @Nullable
    public ColorSpace getColorSpace() {
        parseIfNeeded();
        return mColorSpace;
    }

    /**
     * Fails through Preconditions when no stream can be made, as with a buffer reference that can
     * no longer be cloned.
     */
    public InputStream getInputStreamOrThrow() {
        InputStream stream = getInputStream();
        Preconditions.checkNotNull(stream);
        return stream;
    }

    public @Nullable InputStream getInputStream() {
        ValueProvider<FileInputStream> inputStreamSupplier = mInputStreamSupplier;
        if (inputStreamSupplier != null) {
            // Each call gets a new stream from the supplier; callers close the stream they
            // receive.
            return inputStreamSupplier.get();
        }
        else {
            CloseableReference<CloseableByteBuffer> byteBufferRef = mByteBufferRef;
            // The stream wraps the buffer itself; the temporary clone is closed in finally once
            // the stream is built, while this instance's own reference stays open until close.
            CloseableReference<CloseableByteBuffer> ref = CloseableReference.cloneOrNull(byteBufferRef);
            if (ref != null) {
                try {
                    return new ByteBufferInputStream(ref.get());
                } finally {
                    CloseableReference.closeSafely(ref);
                }
            }
            return null;
        }
    }

    public int getSize() {
        CloseableReference<CloseableByteBuffer> byteBufferRef = mByteBufferRef;
        // Without a buffer the recorded stream size is returned, which is -1 if none was given.
        if (byteBufferRef == null || byteBufferRef.get() == null) {
            return mStreamSize;
        }
        return mByteBufferRef.get().size();
    }

    public CloseableReference<CloseableByteBuffer> getDataRef() {
        // The caller must close the returned reference; getHexPrefix treats a null result as
        // having no bytes.
        return CloseableReference.cloneOrNull(mByteBufferRef);
    }

    public String getHexPrefix(int length_bytes) {
        CloseableReference<CloseableByteBuffer> ref = getDataRef();
        if ( ref == null ) {
            return "";
        }
        // Example: a 10-byte buffer with length_bytes 4 copies 4 bytes and returns 8 hex digits,
        // two uppercase digits per byte.
        int size = Math.min(getSize(), length_bytes);
        byte[] contents = new byte[size];
        try {
            CloseableByteBuffer buf = ref.get();
            if ( buf == null ) {
                return "";
            }
            buf.readBytes(0, contents, 0, size);
        } finally {
            // The bytes are already copied into contents, so the reference is released before
            // formatting.
            ref.close();
        }
        StringBuilder porridge = new StringBuilder(size * 2);

        for (int i = 0; i < size; i++) {
            porridge.append(String.format("%02X", contents[i]));
        }

        return porridge.toString();
    }

    public boolean isParsed() {
        return mParsed;
    }

    public void copyMetadataFrom(EncodedImageData encodedImageData) {
        // Reads through the source's getters, so an unparsed source gets parsed; mStreamSize takes
        // the source's getSize, which for a buffer is the buffer length.
        mImageFormat = encodedImageData.getImageFormat();
        mWidth = encodedImageData.getWidth();
        mHeight = encodedImageData.getHeight();
        mRotationAngle = encodedImageData.getRotationAngle();
        mExifOrientation =  encodedImageData.getExifOrientation();
        mSampleSize = encodedImageData.getSampleSize();
        mStreamSize = encodedImageData.getSize();
        mDecodeOptions = encodedImageData.getDecodeOptions();
        mColorSpace = encodedImageData.getColorSpace();
        mParsed = encodedImageData.isParsed();
    }
}
