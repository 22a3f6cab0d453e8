package unnamed;

/**
 * What CitiesFragment asks of its presenter.
 */
public interface CitiesPresenterContract extends BaseView2 {
    void loadCities();
}
