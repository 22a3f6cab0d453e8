package unnamed;

/**
 * Image sizes used when a view's own size is not known yet.
 */
public final class ImageConfig {
    /** Edge in pixels of an image loaded before the screen width is known. */
    public static final int defaultSize = 300;
}
