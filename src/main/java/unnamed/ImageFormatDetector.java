/*
 * Works out an image format from a stream's leading bytes. A single lazily created instance holds
 * a default decoder and an optional list of extra decoders, and its header buffer is as long as
 * the longest decoder needs. detect reads that many bytes, rewinding marked streams, asks the
 * default decoder first and then each extra decoder in list order, and returns the first answer
 * that is neither null nor UNKNOWN.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

public class ImageFormatDetector {
    public static ImageFormatDetector sInstance;
    /**
     * Derived by updateHeaderSize; assigning parsers does not refresh it, so call updateHeaderSize
     * afterwards or longer decoders get a header cut to the default length.
     */
    public int headerSize;
    @Nullable
    public List<Tag.Decoder> parsers;
    public final DefaultDecoder defaultParser;

    public ImageFormatDetector() {
        defaultParser = new DefaultDecoder();
        updateHeaderSize();

    }

    // Fills the buffer with the stream's first bytes; rewinds the stream when it supports marks.
    public static int readHeaderBytes(final int maxHeaderLength, final InputStream inputStream , final byte aByte[])
            throws IOException
    {
        k30.g(inputStream );
        k30.g(aByte);
        k30.b(aByte.length >= maxHeaderLength);
        if(inputStream.markSupported()) {
            int i;
            try {
                // The reset in finally rewinds the stream even when reading throws, so the caller
                // can decode from the first byte; streams without marks lose the bytes read.
                inputStream.mark(maxHeaderLength);
                i = a30.b(inputStream, aByte, 0, maxHeaderLength);
            }  finally {
                inputStream.reset();
            }

            return i;
        } else {
            return a30.b(inputStream, aByte, 0, maxHeaderLength);
        }
    }

    public final void updateHeaderSize() {
        headerSize = defaultParser.getLength();
        if (parsers != null) {
            Tag.Decoder parser;
            // Takes the running maximum: a default length of 12 with decoders of 4 and 20 gives
            // 20.
            for (Iterator parserIterator = parsers.iterator();
                 parserIterator.hasNext();
                 headerSize = Math.max(headerSize, parser
                         .getLength())) {
                parser = (Tag.Decoder) parserIterator.next();
            }
        }
    }

    public static Tag detectFrom(InputStream inputstream)
            throws IOException {
        return ImageFormatDetector.getInstance().detect(inputstream);
    }

    public static Tag detectOrFail(InputStream inputstream) {
        try {
            return detectFrom(inputstream);
        } catch (IOException ioexception) {
            Logger.rethrow(ioexception);
        }
        throw null;

    }

    public static synchronized ImageFormatDetector getInstance() {
        if (ImageFormatDetector.sInstance == null) {
            ImageFormatDetector.sInstance = new ImageFormatDetector();
        }
        return ImageFormatDetector.sInstance;
    }

    public Tag detect(InputStream inputstream)
            throws IOException {
        k30.g(inputstream);

        byte mHeaderBytes[] = new byte[headerSize];
        int headerLength = readHeaderBytes(headerSize, inputstream, mHeaderBytes);
        Tag imageFormat = defaultParser.decode(mHeaderBytes, headerLength);
        if (imageFormat != null && imageFormat != Tag.UNKNOWN) {
            return imageFormat;
        }
        if (parsers != null) {
            Tag.Decoder parser;
            for (Iterator parserIterator = parsers.iterator();
                 parserIterator.hasNext();
                 ) {
                parser = (Tag.Decoder) parserIterator.next();
                imageFormat = parser.decode(mHeaderBytes, headerLength);
                if (imageFormat != Tag.UNKNOWN && imageFormat != null)
                    return imageFormat;
            }
        }
        // Also reached when parsers is null and the default decoder found nothing.
        return Tag.UNKNOWN;
    }
}
