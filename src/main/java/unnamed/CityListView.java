package unnamed;

import java.util.List;

import lozi.ship.model.CityModel;

/**
 * The new merchant's city picker as CityListPresenter fills it.
 */
public interface CityListView extends BaseView {
    void showCities(List<CityModel> cities);
}
