/*
 * Reads the orientation value from a JPEG-style stream. readExifOrientation first calls
 * findExifLength, which uses seekMarker to walk marker segments to the wanted one and checks its
 * header, leaving the stream positioned just after that header. TiffUtils then reads the remaining
 * bytes of that segment. Any IOException or failed check yields 0.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ExifParser {

    public static int computeChunkSize(int sampleSize) {
        return TiffUtils.computeChunkSize(sampleSize);
    }

    public static int readExifOrientation(InputStream inputStream) {
        try {
            final int length = findExifLength(inputStream);

            if (length == 0) {
                return 0;
            }

            // The stream must still sit right after the header checked in findExifLength, because
            // TiffUtils reads from there.
            return TiffUtils.readOrientation(inputStream, length);
        } catch (IOException e) {
            return 0;
        }
    }

    public static int findExifLength(InputStream inputStream) throws IOException {
        if (!seekMarker(inputStream, 225)) {
            return 0;
        }

        // The two-byte length counts its own two bytes, hence the minus 2.
        int length = StreamUtils.readUnsignedInt(inputStream, 2, false) - 2;
        // At least the 4-byte tag plus the 2-byte value must fit, otherwise there is no payload.
        if (length <= 6) {
            return 0;
        }

        final int tag = StreamUtils.readUnsignedInt(inputStream, 4, false);

        length -= 4;

        final int tiffOffset = StreamUtils.readUnsignedInt(inputStream, 2, false);
        length -= 2;

        if (tag != 1165519206 || tiffOffset != 0) {
            return 0;
        }

        // Example: a length field of 100 gives 98, then 94 after the tag, then 92 returned after
        // the two-byte value.
        return length;
    }

    public static boolean seekMarker(InputStream inputStream, int marker) throws IOException {
        Checks.checkNotNull(inputStream);

        // Each segment must start with a 255 byte; any other byte ends the search with false.
        while (StreamUtils.readUnsignedInt(inputStream, 1, false) == 255) {
            int markerCode = 255;
            // Extra 255 bytes are padding and are skipped until the actual code byte.
            while (markerCode == 255) {
                markerCode = StreamUtils.readUnsignedInt(inputStream, 1, false);
            }

            // A request for 192 accepts any code that isSofMarker lists, not only 192 itself.
            if (marker == 192 && isSofMarker(markerCode)) {
                return true;
            }

            if (markerCode == marker) {
                return true;
            }

            // These codes carry no length field, so the loop moves straight on to the next marker.
            if (markerCode == 216 || markerCode == 1) {
                continue;
            }

            // These codes stop the search, since later bytes are not read as marker segments.
            if (markerCode == 217 || markerCode == 218) {
                break;
            }

            final int length = StreamUtils.readUnsignedInt(inputStream, 2, false);
            // Skips the segment body; the length includes its own two bytes.
            inputStream.skip(length - 2);
        }

        return false;
    }

    public static boolean isSofMarker(int marker) {
        switch (marker) {
            case 0xC0:
            case 0xC1:
            case 0xC2:
            case 0xC3:
            case 0xC5:
            case 0xC6:
            case 0xC7:
            case 0xC9:
            case 0xCA:
            case 0xCB:
            case 0xCD:
            case 0xCE:
            case 0xCF:
                return true;
        }
        return false;
    }
}
