/*
 * Supplies a new, empty, mutable ArrayList of cities on each invoke; the shared INSTANCE serves as
 * a lazy initializer.
 */
package lozi.loship_merchant.widget.eatery;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.eatery.City;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CityListProvider extends Lambda<List<City>> implements Function0<List<City>> {
    public static final CityListProvider INSTANCE = new CityListProvider();

    @Override
    public List<City> invoke() {
        // Must be mutable, because RankEateryIncomesView clears this list and adds to it.
        return new ArrayList<City>();
    }

    public CityListProvider() {
        super(0);
    }
}
