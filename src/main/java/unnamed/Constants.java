package unnamed;

/**
 * Shared limits of the menu tool's dish photo: a picked photo whose width or height is below
 * heightThreshold (px) is refused, and the refusal names IMAGE_DISH_MAX_SIZE as the size wanted.
 */
public final class Constants {
    public static final int heightThreshold = 500;
    public static final int IMAGE_DISH_MAX_SIZE = heightThreshold;

    private Constants() {
    }

    /** The long side, in px, a photo taken on the camera screen (TakePhotoFragment) is scaled down to at most. */
    public static final int maxPhotoSize = 1280;
}
