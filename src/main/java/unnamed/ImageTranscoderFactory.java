/*
 * Factory that makes a new BitmapTranscoder for each request, passing the enabled flag and the
 * maximum dimension fixed at construction; the tag is ignored.
 */
package unnamed;

import com.facebook.imagepipeline.transcoder.ImageTranscoder;

public class ImageTranscoderFactory implements TranscoderFactory {

    public final int maxDimension;

    public ImageTranscoderFactory(final int maxDimension) {
        this.maxDimension = maxDimension;
    }

    @Override
    public ImageTranscoder createImageTranscoder(final Tag tag, final boolean enabled) {
        return new BitmapTranscoder(enabled, maxDimension);
    }
}
