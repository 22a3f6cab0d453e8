/*
 * Immutable image dimensions with a scale and a ratio, which the shorter constructors default to
 * 2048 and 0.6666667. Equality and hashing use only width and height, so sizes that differ only in
 * scale or ratio are equal and share a hash.
 */
package unnamed;

import java.util.Locale;

import javax.annotation.Nullable;

public class ImageSize {
    public final int width;
    public final int height;
    public final float scale;
    public final float ratio;

    public ImageSize(int i, int i2) {
        this(i, i2, 2048.0f);
    }

    public ImageSize(int i, int i2, float f) {
        this(i, i2, f, 0.6666667f);
    }

    public ImageSize(int i, int i2, float f, float f2) {
        Preconditions.b(i > 0);
        Preconditions.b(i2 > 0);
        this.width = i;
        this.height = i2;
        this.scale = f;
        this.ratio = f2;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImageSize)) {
            return false;
        }
        ImageSize otherImageSize = (ImageSize) obj;
        if (!(this.width == otherImageSize.width && this.height == otherImageSize.height)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal sizes get equal hashes.
        return HashCodes.combineHash2(this.width, this.height);
    }

    @Override
    public String toString() {
        // A null Locale applies no localization, so 640 by 480 prints as "640x480".
        return String.format((Locale) null, "%dx%d", new Object[]{Integer.valueOf(this.width), Integer.valueOf(this.height)});
    }
}
