package unnamed;

import java.util.List;

/**
 * The landing's city list: shows the city rows and closes once a city is picked.
 */
public interface CitiesView {
    void showItems(List<CityRecycleItem> items);

    void finish();
}
