package unnamed;

/**
 * Image loading settings.
 */
public final class ImageConfig {
    /** The size in pixels an image is decoded to when the view's size is not known (0). */
    public static final int defaultSize = 256;

    private ImageConfig() {
    }
}
