/*
 * Incrementally scans an encoded image byte stream, tracking marker positions and skipping
 * length-prefixed segments without buffering them. parseFrom can be called again as more data
 * arrives. It skips the bytesRead bytes already scanned and feeds the rest to parse, whose state
 * machine and counters persist between calls. Once state reaches 6, parsing has ended for good and
 * parseFrom returns false at once.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import com.facebook.common.internal.Closeables;

public class JpegStreamParser {

    public final ByteArrayTransport source;

    public int bytesRead;
    public int lastByte;
    public int segmentCount;
    public int firstSegmentOffset;
    public int lastSegmentOffset;
    // 0..5 are parser states, 6 means parsing has stopped
    public int state;
    public boolean endOfImage;

    /**
     * Markers 1, 208–215, 216 and 217 return false, so parse treats them as standalone and goes
     * back to scanning instead of reading a two-byte length after them.
     */
    public static boolean isSegmentMarker(int marker) {
        if (marker == 1) {
            return false;
        } else if (marker >= 208 && marker <= 215) {
            return false;
        } else {
            return marker != 217 && marker != 216;
        }
    }

    public JpegStreamParser(ByteArrayTransport source) {
        Preconditions.checkNotNull(source);
        this.source = source;
        this.bytesRead = 0;
        this.lastByte = 0;
        this.segmentCount = 0;
        this.firstSegmentOffset = 0;
        this.lastSegmentOffset = 0;
        this.state = 0;
    }

    public final boolean parse(InputStream inputStream) {
        int previousLastSegmentOffset = lastSegmentOffset;
        try {
            while (state != 6) {
                int currentByte = inputStream.read();
                if (currentByte == -1) {
                    break;
                }
                bytesRead++;
                // endOfImage is set when byte 217 follows a 255. The next byte read after that
                // stops parsing and returns false, clearing the flag.
                if (endOfImage) {
                    state = 6;
                    endOfImage = false;
                    return false;
                } else {
                    switch (state) {
                        // States 0 and 1 require the stream to open with 255 followed by 216; any
                        // other start stops parsing.
                        case 0:
                            if (currentByte == 255) {
                                state = 1;
                            } else {
                                state = 6;
                            }
                            break;
                        case 1:
                            if (currentByte == 216) {
                                state = 2;
                            } else {
                                state = 6;
                            }
                            break;
                        case 2:
                            if (currentByte == 255) {
                                state = 3;
                            }
                            break;
                        case 3:
                            // During the scan, a repeated 255 keeps waiting for the marker byte,
                            // and a 0 after 255 is treated as data rather than as a marker.
                            if (currentByte == 255) {
                                state = 3;
                            } else if (currentByte == 0) {
                                state = 2;
                            } else if (currentByte == 217) {
                                endOfImage = true;
                                // bytesRead already counts the marker byte, so bytesRead - 2 is
                                // the zero-based offset of the 255 before it: a marker read as the
                                // 10th byte gives offset 8.
                                recordSegment(bytesRead - 2);
                                state = 2;
                            } else {
                                if (currentByte == 218) {
                                    recordSegment(bytesRead - 2);
                                }
                                if (isSegmentMarker(currentByte)) {
                                    state = 4;
                                } else {
                                    state = 2;
                                }
                            }
                            break;
                        case 4:
                            state = 5;
                            break;
                        case 5:
                            // State 4 left the high length byte in lastByte. The two bytes are
                            // big-endian and count themselves, so 0x01 then 0x10 gives 272 - 2 =
                            // 270 bytes skipped.
                            int segmentLength = (lastByte << 8) + currentByte - 2;
                            StreamUtils.skip(inputStream, segmentLength);
                            bytesRead += segmentLength;
                            state = 2;
                            break;
                        default:
                            Preconditions.checkState(false);
                    }
                    lastByte = currentByte;
                }
            }
        } catch (IOException exception) {
            throw Throwables.propagate(exception);
        }
        // True only while parsing continues and lastSegmentOffset changed during this call.
        return state != 6 && lastSegmentOffset != previousLastSegmentOffset;
    }

    public final void recordSegment(int segmentOffset) {
        if (segmentCount > 0) {
            firstSegmentOffset = segmentOffset;
        }
        lastSegmentOffset = segmentCount;
        segmentCount++;
    }

    public int getFirstSegmentOffset() {
        return firstSegmentOffset;
    }

    public int getLastSegmentOffset() {
        return lastSegmentOffset;
    }

    public boolean isEndOfImage() {
        return endOfImage;
    }

    public boolean parseFrom(EncodedImageData encodedImageData) {
        if (state == 6) {
            return false;
        }
        // If there are no bytes beyond those already scanned, there is nothing new to parse.
        if (encodedImageData.getSize() <= bytesRead) {
            return false;
        }
        InputStream inputStream = encodedImageData.getInputStreamOrThrow();
        PooledInputStream pooledInputStream = new PooledInputStream(inputStream, source.get(16384), source);
        try {
            try {
                StreamUtils.skip(pooledInputStream, bytesRead);
                return parse(pooledInputStream);
            } catch (IOException exception) {
                throw Throwables.propagate(exception);
            }
        } finally {
            // Closing runs even when parse throws.
            Closeables.closeQuietly(pooledInputStream);
        }
    }
}
