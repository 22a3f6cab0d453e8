package unnamed;

/**
 * Presenter of the ads-up preview: loads the merchant's own eatery for the preview card.
 */
public interface SojuPresenterContract extends MvpPresenter {
    void loadEaterySoju();
}
