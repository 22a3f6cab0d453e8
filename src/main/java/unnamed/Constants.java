package unnamed;

/**
 * Photo limits that PromotionErrorMapper (the holder of the photo thresholds and the error
 * texts) does not hold.
 */
public final class Constants {
    private Constants() {
    }

    /** The long side, in px, a photo taken on the camera screen (TakePhotoFragment) is scaled down to at most. */
    public static final int maxPhotoSize = 1280;
}
