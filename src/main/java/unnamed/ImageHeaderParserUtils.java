/*
 * Asks a list of Glide ImageHeaderParser instances, in list order, for an image's orientation or
 * its type, and returns the first known answer. Each public entry point wraps its source (a
 * rewindable file descriptor, an InputStream or a ByteBuffer) in a callback. getOrientationWith or
 * getFirstKnownType then runs that callback for each parser until one returns something other than
 * -1 or UNKNOWN. Streams are marked once and reset after every parser, and file descriptors are
 * rewound and reopened for each parser, so each parser reads from the start. An empty parser list
 * gives -1 or UNKNOWN.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserUtils {

    public static int getOrientation(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool arrayPool) throws IOException {
        return ImageHeaderParserUtils.getOrientationWith(list, new OrientationParserCallback(){

            @Override
            public int parseOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream stream = null;
                try {
                    // Each parser gets a fresh FileInputStream over the descriptor, rewound to the
                    // start and wrapped in a RewindableStream.
                    FileInputStream fileInputStream = new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor());
                    stream = new RewindableStream(fileInputStream, arrayPool);
                    int orientation = imageHeaderParser.getOrientation(stream, arrayPool);
                    return orientation;
                }
                finally {
                    // Close errors are ignored, so they cannot replace the parser's result or
                    // exception.
                    if (stream != null) {
                        try {
                            stream.close();
                        }
                        catch (IOException ignored) {}
                    }
                    // The descriptor is rewound again after every attempt, including one that
                    // throws, leaving it at the start for the next parser or caller.
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    public static int getOrientationFromStream(List<ImageHeaderParser> list, InputStream inputStream, final ArrayPool arrayPool) throws IOException {
        // A null stream gives -1, the same value as an unknown orientation.
        if (inputStream == null) {
            return -1;
        }
        InputStream markableStream = inputStream;
        // A stream without mark support is wrapped, so the reset after each parser can work.
        if (!inputStream.markSupported()) {
            markableStream = new RewindableStream(inputStream, arrayPool);
        }
        // 5 MB mark limit so the stream can be reset after each parser
        markableStream.mark(5242880);
        // The final local lets the anonymous callback use whichever stream was chosen.
        final InputStream stream = markableStream;
        return ImageHeaderParserUtils.getOrientationWith(list, new OrientationParserCallback(){

            @Override
            public int parseOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    int orientation = imageHeaderParser.getOrientation(stream, arrayPool);
                    return orientation;
                }
                finally {
                    // Resetting in finally returns the stream to the mark after every parser, even
                    // one that throws. Under the InputStream contract, reading more than 5242880
                    // bytes past the mark may make this reset throw.
                    stream.reset();
                }
            }
        });
    }

    /**
     * Stops at the first parser whose result is not -1, and an exception from any parser
     * propagates. For example, if the parsers return -1 and then 6, the result is 6 and a third
     * parser is never called.
     */
    public static int getOrientationWith(List<ImageHeaderParser> list, OrientationParserCallback orientationParserCallback) throws IOException {
        int size = list.size();
        int index = 0;
        while (index < size) {
            int orientation = orientationParserCallback.parseOrientation(list.get(index));
            if (orientation != -1) {
                return orientation;
            }
            ++index;
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType getImageType(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool arrayPool) throws IOException {
        return ImageHeaderParserUtils.getFirstKnownType(list, new TypeParserCallback(){

            @Override
            public ImageHeaderParser.ImageType parseType(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream stream = null;
                try {
                    // Same per-parser reopening as the orientation path, but only the type is
                    // read, without the array pool.
                    FileInputStream fileInputStream = new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor());
                    stream = new RewindableStream(fileInputStream, arrayPool);
                    ImageHeaderParser.ImageType imageType = imageHeaderParser.getType(stream);
                    return imageType;
                }
                finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        }
                        catch (IOException ignored) {}
                    }
                    // Rewinds the descriptor after every attempt, as in the orientation path.
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType getImageTypeFromStream(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream markableStream = inputStream;
        if (!inputStream.markSupported()) {
            markableStream = new RewindableStream(inputStream, arrayPool);
        }
        // Same 5242880-byte mark limit as the orientation path.
        markableStream.mark(5242880);
        final InputStream stream = markableStream;
        return ImageHeaderParserUtils.getFirstKnownType(list, new TypeParserCallback(){

            @Override
            public ImageHeaderParser.ImageType parseType(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    ImageHeaderParser.ImageType imageType = imageHeaderParser.getType(stream);
                    return imageType;
                }
                finally {
                    // Resets after every parser, so each one starts reading at the mark.
                    stream.reset();
                }
            }
        });
    }

    /**
     * A null buffer gives UNKNOWN without calling any parser.
     */
    public static ImageHeaderParser.ImageType getImageTypeFromBuffer(List<ImageHeaderParser> list, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return ImageHeaderParserUtils.getFirstKnownType(list, new TypeParserCallback(){

            @Override
            public ImageHeaderParser.ImageType parseType(ImageHeaderParser imageHeaderParser) throws IOException {
                // This path does not reset the buffer's position between parsers, unlike the
                // stream paths.
                return imageHeaderParser.getType(byteBuffer);
            }
        });
    }

    /**
     * Returns the first type that is not UNKNOWN, trying parsers in list order; an exception from
     * a parser propagates.
     */
    public static ImageHeaderParser.ImageType getFirstKnownType(List<ImageHeaderParser> list, TypeParserCallback typeParserCallback) throws IOException {
        int size = list.size();
        int index = 0;
        while (index < size) {
            ImageHeaderParser.ImageType imageType = typeParserCallback.parseType(list.get(index));
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
            ++index;
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Lets each entry point say how one parser reads that entry point's own source.
     */
    public interface OrientationParserCallback {
        int parseOrientation(ImageHeaderParser parser) throws IOException;
    }

    public interface TypeParserCallback {
        ImageHeaderParser.ImageType parseType(ImageHeaderParser parser) throws IOException;
    }

}
