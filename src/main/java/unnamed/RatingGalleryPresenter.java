package unnamed;

/**
 * The presenter of the rating photo gallery (DishRatingGalleryFragment): the photos come with
 * the screen's arguments, so it loads nothing.
 */
public final class RatingGalleryPresenter extends BasePresenter<ScreenComponent> implements FuseableSubscription {
    public RatingGalleryPresenter(ScreenComponent view) {
        super(view);
    }
}
