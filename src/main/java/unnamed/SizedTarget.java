/*
 * Deprecated target that reports fixed dimensions given at construction; the no-argument form
 * passes Integer.MIN_VALUE for both.
 */
package unnamed;

@Deprecated
public abstract class SizedTarget<Z> extends BaseTarget<Z> {
    public final int width;
    public final int height;

    public SizedTarget() {
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public SizedTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void getSize(OnSizeChangedListener cb) {
        // Validation runs on each size request, not in the constructor, so bad dimensions surface
        // only when getSize is called. Valid values go straight to the callback.
        if (!ListUtils3.isValidDimensions(width, height)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                    + " width: " + width + " and height: " + height + ", either provide dimensions in the constructor"
                    + " or call override()");
        }

        cb.onSizeChanged(width, height);
    }

    /**
     * Nothing is retained, since getSize answers synchronously.
     */
    @Override
    public void removeCallback(OnSizeChangedListener cb) {
    }
}
