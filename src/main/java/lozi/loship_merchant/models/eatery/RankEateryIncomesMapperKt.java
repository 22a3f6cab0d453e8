/*
 * Maps server models into the app's city and eatery-income values, and those values into list
 * items for a ranking screen. The data flows in one direction: AdministrationModel to City to
 * CityRecycleItem, EateryIncomeResponse to EateryIncome to EateryTopIncomeItem, and
 * LandingConfigResponse to LandingConfig. Each list function builds a new list of the same size by
 * calling its single-item partner once per element, in order. Missing strings become "" and
 * missing income becomes 0.0, so the values produced downstream are never null for those fields.
 * The nested WhenMappings table is shared state that toCity reads to turn a CityType into a switch
 * case.
 */
package lozi.loship_merchant.models.eatery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lozi.ship.model.AdministrationModel;
import lozi.ship.model.CityModel;
import lozi.ship.model.DistrictModel;
import lozi.ship.model.defination.CityType;

import kotlin.jvm.internal.Intrinsics;
import unnamed.EateryTopIncomeItem;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import unnamed.NumberUtils;
import kotlin.collections.CollectionsKt;
import unnamed.CityRecycleItem;

public final class RankEateryIncomesMapperKt {
    public static final List<City> toCities(List<? extends AdministrationModel> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // The capacity is the input's size, so the list never grows while it is filled.
        ArrayList<City> cities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<? extends AdministrationModel> iterator = list.iterator();
        while (iterator.hasNext()) {
            cities.add(toCity(iterator.next()));
        }
        return cities;
    }

    /**
     * Id and name are worked out in two separate passes, and each pass switches on the type again.
     * Example: a DISTRICT whose district's city has id 5 and name N gives City(5, N). A null type,
     * or any CityType other than CITY or DISTRICT, gives City(0, "").
     */
    public static final City toCity(AdministrationModel model) {
        Intrinsics.checkNotNullParameter(model, "<this>");
        CityType type = model.getType();
        // The -1 start means a null type matches neither branch of the name switch, so the name
        // stays "".
        int nameCase = -1;
        int idCase;
        if (type == null) {
            idCase = -1;
        } else {
            idCase = WhenMappings.$EnumSwitchMapping$0[type.ordinal()];
        }
        String name = null;
        int cityId;
        if (idCase != 1) {
            if (idCase != 2) {
                // This is the fallback for a null type and for types that are missing from
                // WhenMappings.
                cityId = 0;
            } else {
                // A district takes the id of the city it belongs to
                DistrictModel district = model.getDistrict();
                Integer districtCityId;
                CityModel city;
                if (district != null && (city = district.getCity()) != null) {
                    districtCityId = city.getId();
                } else {
                    districtCityId = null;
                }
                cityId = NumberUtils.toIntOrZero(districtCityId);
            }
        } else {
            CityModel city = model.getCity();
            // A missing city is passed on as null rather than dereferenced.
            cityId = NumberUtils.toIntOrZero(city == null ? null : Integer.valueOf(city.getId()));
        }
        CityType nameType = model.getType();
        if (nameType != null) {
            nameCase = WhenMappings.$EnumSwitchMapping$0[nameType.ordinal()];
        }
        // This default stays when there is no city or district, or when the city's name is null.
        String cityName = "";
        if (nameCase != 1) {
            if (nameCase == 2) {
                DistrictModel district = model.getDistrict();
                if (district != null) {
                    CityModel city = district.getCity();
                    if (city != null) {
                        name = city.getName();
                    }
                }
                if (name != null) {
                    cityName = name;
                }
            }
        } else {
            CityModel city = model.getCity();
            if (city != null) {
                name = city.getName();
            }
            if (name != null) {
                cityName = name;
            }
        }
        return new City(cityId, cityName);
    }

    /**
     * Copies each response field into EateryIncome. Null strings become "" and a null income
     * becomes 0.0, while the id, order count and rank go through NumberUtils.toIntOrZero.
     */
    public static final EateryIncome toEateryIncome(EateryIncomeResponse response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        String name;
        Double income;
        String avatar;
        String username;
        String slug;
        EateryIncome eateryIncome;
        eateryIncome = new EateryIncome(NumberUtils.toIntOrZero(response.getId()), (name = response.getName()) == null ? "" : name,
                (income = response.getIncome()) == null ? 0.0 : income.doubleValue(), NumberUtils.toIntOrZero(response.getOrderCount()),
                (avatar = response.getAvatar()) == null ? "" : avatar,
                (username = response.getUsername()) == null ? "" : username,
                (slug = response.getSlug()) == null ? "" : slug, NumberUtils.toIntOrZero(response.getRank()));
        return eateryIncome;
    }

    public static final List<EateryIncome> toEateryIncomes(List<EateryIncomeResponse> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList<EateryIncome> incomes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<EateryIncomeResponse> iterator = list.iterator();
        while (iterator.hasNext()) {
            incomes.add(toEateryIncome(iterator.next()));
        }
        return incomes;
    }

    public static final LandingConfig toLandingConfig(LandingConfigResponse response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        String landingCoverImage;
        // A null cover image becomes "".
        return new LandingConfig((landingCoverImage = response.getLandingCoverImage()) == null ? "" : landingCoverImage);
    }

    /**
     * The income's id is not carried into the list item, and avatar comes first in the
     * constructor's argument order.
     */
    public static final EateryTopIncomeItem toRecycleItem(EateryIncome income) {
        Intrinsics.checkNotNullParameter(income, "<this>");
        return new EateryTopIncomeItem(income.getAvatar(), income.getName(), income.getIncome(), income.getOrderCount(),
                income.getUsername(), income.getSlug(), income.getRank());
    }

    public static final List<EateryTopIncomeItem> toRecycleItems(List<EateryIncome> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList<EateryTopIncomeItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<EateryIncome> iterator = list.iterator();
        while (iterator.hasNext()) {
            items.add(toRecycleItem(iterator.next()));
        }
        return items;
    }

    /**
     * Every item gets the same selectedCityId and the same callback, so each item can compare its
     * own city with the selection.
     */
    public static final List<CityRecycleItem> toRecycleItems(List<City> list, int selectedCityId, Function1<? super Integer, Unit> onSelectCity) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(onSelectCity, "onSelectCity");
        ArrayList<CityRecycleItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<City> iterator = list.iterator();
        while (iterator.hasNext()) {
            items.add(toRecycleItem(iterator.next(), selectedCityId, onSelectCity));
        }
        return items;
    }

    public static final CityRecycleItem toRecycleItem(City city, int selectedCityId, Function1<? super Integer, Unit> onSelectCity) {
        Intrinsics.checkNotNullParameter(city, "<this>");
        Intrinsics.checkNotNullParameter(onSelectCity, "onSelectCity");
        return new CityRecycleItem(city, selectedCityId, onSelectCity);
    }

    // Maps CityType ordinals to switch cases: CITY -> 1, DISTRICT -> 2
    public static final class WhenMappings {
        /**
         * Indexed by CityType ordinal. Constants with no entry keep the int default of 0, which
         * both switches in toCity treat as the default branch.
         */
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[CityType.values().length];
            mapping[CityType.CITY.ordinal()] = 1;
            mapping[CityType.DISTRICT.ordinal()] = 2;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
