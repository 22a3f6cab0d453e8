package unnamed;

import java.util.List;

import lozi.loship_merchant.models.eatery.City;
import lozi.loship_merchant.models.eatery.EateryIncome;

/**
 * The landing income ranking as CityDatePresenter fills it: the cities to choose from, the chosen
 * one, the ranked eateries of the day, the cover image; finish closes it once the user signs in.
 */
public interface CityDateView {
    void showCities(List<City> cities, int selectedCityId);

    void setTimeRank(int cityId);

    void showEateryRank(List<EateryIncome> eateries);

    void showCoverImageUrl(String url);

    void finish();
}
