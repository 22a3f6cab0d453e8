package unnamed;

/**
 * Each call to a() builds a new dialog fragment; none is cached.
 */
public final class RatingDialogFactory extends cy0 implements sw0<RatingAppDetailDialogFragment> {
    public static final RatingDialogFactory INSTANCE = new RatingDialogFactory();

    public RatingDialogFactory() {
        super(0);
    }

    @Override
    public final RatingAppDetailDialogFragment a() {
        return new RatingAppDetailDialogFragment();
    }
}
