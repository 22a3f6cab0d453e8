/*
 * Callback with a single method that receives the chosen CityModel.
 */
package unnamed;

import lozi.ship.model.CityModel;

public interface CitySelectionListener {
    void onCitySelected(CityModel city);
}
