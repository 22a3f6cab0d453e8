package lozi.loship_merchant.common;

/**
 * Sizes and angles of the square camera screen (TakePhotoFragment): the preview's measured size,
 * the bands that cover the preview outside its top square, and the display's orientation and
 * rotation in degrees.
 */
public class ImageParameters {
    public int previewWidth;
    public int previewHeight;
    public int coverWidth;
    public int coverHeight;
    public int displayOrientation;
    public int displayRotation;

    /** Half the difference between the preview's long and short sides. */
    public int calculateCoverSize() {
        return Math.abs(previewHeight - previewWidth) / 2;
    }
}
