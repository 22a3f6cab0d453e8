/*
 * Works out how to orient and downsample an encoded image from its EXIF orientation, its rotation
 * angle and the caller's options. Orientations listed in flippedOrientations get a mirror matrix;
 * the rest get a plain rotation matrix from getTotalRotation, or none. computeThumbnailOrientation
 * swaps width and height for quarter turns, then turns the fit scale into an integer clamped to
 * 1..8.
 */
package unnamed;

import android.graphics.Matrix;

import javax.annotation.Nullable;

public class ExifUtils {
    /**
     * Order matters: getFlippedOrientation steps through this list one place per quarter turn. So
     * 2 (index 0) turned 90 degrees gives 7, and 5 (index 3) turned 270 degrees wraps to index 2,
     * giving 4.
     */
    public static final ExtendedArrayList<Integer> flippedOrientations = ExtendedArrayList.listOf(new Integer[]{ 2, 7, 4, 5});

    /**
     * Integer division: i=2 gives 4, i=16 gives 0 and is raised to 1, and i=0 throws
     * ArithmeticException.
     */
    public static int computeSampleSize(int i) {
        return Math.max(1, 8 / i);
    }

    /**
     * Takes the larger of the two ratios, then lowers it so that neither width nor height times it
     * passes imageSize.scale. Example: size 200x100, width 400, height 100, limit 300 gives ratios
     * 0.5 and 1, so max is 1. Since 400 exceeds 300, the scale drops to 0.75, and 100*0.75 stays
     * under the limit. A null size gives 1.
     */
    public static float computeFitScale(ImageSize imageSize, int width, int height) {
        if (imageSize == null) {
            return 1.0f;
        }
        float widthScale = imageSize.width / ((float) width);
        float heightScale = imageSize.height / ((float) height);
        float max = Math.max(widthScale, heightScale);
        float limit = imageSize.scale;
        if (((float) width) * max > limit) {
            max = limit / ((float) width);
        }
        return ((float) height) * max > limit ? limit / ((float) height) : max;
    }

    public static int getRotationDegrees(EncodedImageData encodedImageData) {
        int rotationAngle = encodedImageData.getRotationAngle();
        // Any other angle, including 0 and negative values, counts as no rotation.
        if (rotationAngle != 90 && rotationAngle != 180 && rotationAngle != 270) {
            return 0;
        }
        return encodedImageData.getRotationAngle();
    }

    public static int getFlippedOrientation(ExifOptions exifOptions, EncodedImageData encodedImageData) {
        int exifOrientation = encodedImageData.getExifOrientation();
        int indexOf = flippedOrientations.indexOf(exifOrientation);
        // getExifMatrix and computeThumbnailOrientation check list membership before calling, so
        // they never reach this throw.
        if (indexOf < 0) {
            throw new IllegalArgumentException("Only accepts inverted exif orientations");
        } else if (exifOptions.isFlipEnabled()) {
            return flippedOrientations.get(indexOf).intValue();
        } else {
            // Integer division drops any remainder, so a rotation of 100 moves one step just as 90
            // does.
            return flippedOrientations.get((indexOf + (exifOptions.getRotation() / 90)) % flippedOrientations.size()).intValue();
        }
    }

    public static int getTotalRotation(ExifOptions exifOptions, EncodedImageData encodedImageData) {
        if (!exifOptions.isEnabled()) {
            return 0;
        }
        int rotationDegrees = getRotationDegrees(encodedImageData);
        // With flipping on, the option rotation is ignored here and also in getFlippedOrientation.
        if (exifOptions.isFlipEnabled()) {
            return rotationDegrees;
        }
        // Example: an encoded 270 plus an option of 180 is 450, which becomes 90 after mod 360.
        return (rotationDegrees + exifOptions.getRotation()) % 360;
    }

    public static int computeThumbnailOrientation(ExifOptions exifOptions, @Nullable ImageSize imageSize, EncodedImageData encodedImageData, boolean enabled) {
        if (!enabled) {
            // 8 is also the upper clamp below, so a disabled call or a missing size gives the
            // largest value.
            return 8;
        }
        if (imageSize == null) {
            return 8;
        }
        int totalRotation = getTotalRotation(exifOptions, encodedImageData);
        int flippedOrientation = flippedOrientations.contains(encodedImageData.getExifOrientation()) ? getFlippedOrientation(exifOptions, encodedImageData) : 0;
        boolean isRotated;
        // Orientations 5 and 7 count as quarter turns, like 90 and 270, so width and height are
        // swapped before scaling.
        if (totalRotation == 90 || totalRotation == 270 || flippedOrientation == 5 || flippedOrientation == 7) {
            isRotated = true;
        } else {
            isRotated = false;
        }
        // Example: a fit scale of 0.75 with a ratio of 0.5 gives (int)(6 + 0.5) = 6, which lies
        // inside the clamp.
        int scaleToInt = scaleToInt(computeFitScale(imageSize, isRotated ? encodedImageData.getHeight() : encodedImageData.getWidth(), isRotated ? encodedImageData.getWidth() : encodedImageData.getHeight()), imageSize.ratio);
        if (scaleToInt > 8) {
            return 8;
        }
        if (scaleToInt < 1) {
            return 1;
        }
        return scaleToInt;
    }

    @Nullable
    public static Matrix getExifMatrix(EncodedImageData encodedImageData, ExifOptions exifOptions) {
        Matrix matrix = null;
        // Flipped orientations take this path even when exifOptions.isEnabled() is false, since
        // only getTotalRotation checks that flag.
        if (flippedOrientations.contains(encodedImageData.getExifOrientation())) {
            return getFlipMatrix(getFlippedOrientation(exifOptions, encodedImageData));
        }
        int totalRotation = getTotalRotation(exifOptions, encodedImageData);
        // A zero total rotation returns null, so callers read null as no transform.
        if (totalRotation != 0) {
            matrix = new Matrix();
            matrix.setRotate((float) totalRotation);
        }
        return matrix;
    }

    @Nullable
    public static Matrix getFlipMatrix(int i) {
        Matrix matrix = new Matrix();
        // The rotation is set first and the horizontal mirror is applied after it; for 5 and 7,
        // reversing that order gives a different matrix.
        switch (i) {
            case 2:
                matrix.setScale(-1.0f, 1.0f);
                return matrix;
            case 4:
                matrix.setRotate(180.0f);
                matrix.postScale(-1.0f, 1.0f);
                return matrix;
            case 5:
                matrix.setRotate(90.0f);
                matrix.postScale(-1.0f, 1.0f);
                return matrix;
            case 7:
                matrix.setRotate(-90.0f);
                matrix.postScale(-1.0f, 1.0f);
                return matrix;
            default:
                return null;
        }
    }

    public static boolean isValidRotation(int i) {
        // Accepts exactly 0, 90, 180 and 270.
        return i >= 0 && i <= 270 && i % 90 == 0;
    }

    public static boolean isValidOrientation(int i) {
        switch (i) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                return true;
            default:
                return false;
        }
    }

    public static int scaleToInt(float scale, float ratio) {
        // The cast truncates toward zero, so ratio acts as a rounding offset: 8*0.3+0.5 = 2.9
        // becomes 2.
        return (int) (((float) 8) * scale + ratio);
    }
}
