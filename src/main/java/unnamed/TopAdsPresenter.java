package unnamed;

/**
 * Presenter of the ads package picker: the top-ranked eateries and the packages on sale.
 */
public interface TopAdsPresenter extends BaseView2 {
    void loadEateries();

    void loadEateryColors();
}
