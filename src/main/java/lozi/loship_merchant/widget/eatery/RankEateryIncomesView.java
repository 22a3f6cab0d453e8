/*
 * Shows a ranking of eateries by income under a city label and a date label, in a single-column
 * list. The view keeps its own mutable city and eatery lists, created lazily as empty lists, and a
 * selected day, month and year that start at today. Callers push data in through updateCities,
 * updateEateries and setDate. Taps on the city and date labels go out through onClickCity and
 * onClickTime, which do nothing until set. The adapter has one section keyed by
 * EateryTopIncomeItem, which holds either the mapped eatery rows or a single empty-state item.
 */
package lozi.loship_merchant.widget.eatery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import lozi.loship_merchant.models.eatery.City;
import lozi.loship_merchant.models.eatery.EateryIncome;
import lozi.loship_merchant.models.eatery.RankEateryIncomesMapperKt;

import unnamed.DateUtils;
import unnamed.EateryIncomesEmptyItem;
import unnamed.EateryTopIncomeItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import unnamed.ItemAdapter;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.RankEateryIncomesBinding;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import unnamed.ViewUtils;

public final class RankEateryIncomesView extends FrameLayout {
    /**
     * Created on the first getBinding call in the constructor, without attaching; the root is
     * added at the end of the constructor.
     */
    public final Lazy binding = LazyKt.lazy(new Function0<RankEateryIncomesBinding>() {
        @Override
        public RankEateryIncomesBinding invoke() {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            return RankEateryIncomesBinding.inflate(inflater, RankEateryIncomesView.this, false);
        }
    });
    public final ItemAdapter<Object> adapter = new ItemAdapter<>();
    /**
     * Field initializers run before the constructor body, so the date label shows today's date
     * from the start.
     */
    public int selectedDay = Calendar.getInstance().get(Calendar.DATE);
    /**
     * Calendar.MONTH is zero-based, with January as 0, and this base is what formatDateFromFields
     * and onClickTime receive.
     */
    public int selectedMonth = Calendar.getInstance().get(Calendar.MONTH);
    public int selectedYear = Calendar.getInstance().get(Calendar.YEAR);
    public final Lazy cities = LazyKt.lazy(CityListProvider.INSTANCE);
    public final Lazy eateries = LazyKt.lazy(EateryListProvider.INSTANCE);
    public Function0<Unit> onClickCity = DefaultCityClickAction.INSTANCE;
    public Function3<? super Integer, ? super Integer, ? super Integer, Unit> onClickTime = DefaultTimeClickAction.INSTANCE;

    public RankEateryIncomesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registers the section that updateEateries later fills under the same class key.
        adapter.addSection(Reflection.getOrCreateKotlinClass(EateryTopIncomeItem.class));
        final RankEateryIncomesBinding binding = getBinding();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        binding.recyclerView.setAdapter(adapter.getAdapter());
        // The click action reads onClickCity only when tapped, so a handler set after construction
        // still takes effect.
        ViewUtils.setOnSafeClick(binding.tvCity, 0, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            private void onClick() {
                onClickCity.invoke();
            }
        }, 1, null);
        ViewUtils.setOnSafeClick(binding.tvDate, 0, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            private void onClick() {
                // Passes the values from the last setDate call, or today's fields if setDate was
                // never called.
                onClickTime.invoke(selectedDay, selectedMonth, selectedYear);
            }
        }, 1, null);
        binding.tvDate.setText(DateUtils.formatDateFromFields(selectedDay, selectedMonth, selectedYear));
        addView(getBinding().getRoot());
    }

    public RankEateryIncomesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private RankEateryIncomesBinding getBinding() {
        return (RankEateryIncomesBinding) binding.getValue();
    }

    private List<City> getMCities() {
        return (List<City>) cities.getValue();
    }

    private List<EateryIncome> getMEateries() {
        return (List<EateryIncome>) eateries.getValue();
    }

    /**
     * The stored cities are replaced only when showCityName is true; otherwise the old list stays
     * and both labels are hidden.
     */
    public final void updateCities(boolean showCityName, @NonNull List<City> cities, int selectedCity) {
        final RankEateryIncomesBinding binding = getBinding();
        if (showCityName) {
            getMCities().clear();
            getMCities().addAll(cities);
            // Runs after the list is refilled, so the lookup searches the new cities.
            showSelectedCity(selectedCity);
        }
        ViewUtils.setVisible(binding.tvCity, showCityName, 0, 2, null);
        ViewUtils.setVisible(binding.tvBullet, showCityName, 0, 2, null);
    }

    /**
     * Linear search that takes the first city whose id matches. If none matches, tvCity keeps its
     * previous text.
     */
    public final void showSelectedCity(int selectedCity) {
        final Iterator<City> iterator = getMCities().iterator();
        City selectedCityItem = null;
        while (iterator.hasNext()) {
            final City city = iterator.next();
            if (city.getId() == selectedCity) {
                selectedCityItem = city;
                break;
            }
        }
        if (selectedCityItem != null) {
            getBinding().tvCity.setText(selectedCityItem.getName());
        }
    }

    /**
     * Copies the input into the view's own list. An empty input shows one EateryIncomesEmptyItem;
     * any other input is mapped to rows by toRecycleItems.
     */
    public final void updateEateries(@NonNull List<EateryIncome> eateryList) {
        getMEateries().clear();
        getMEateries().addAll(eateryList);
        if (getMEateries().isEmpty()) {
            adapter.setItem(Reflection.getOrCreateKotlinClass(EateryTopIncomeItem.class), new EateryIncomesEmptyItem());
        } else {
            adapter.setItems(Reflection.getOrCreateKotlinClass(EateryTopIncomeItem.class), RankEateryIncomesMapperKt.toRecycleItems(eateryList));
        }
    }

    /**
     * month should use the same zero-based numbering as the Calendar.MONTH default, because the
     * value is passed unchanged to the formatter and onClickTime.
     */
    public final void setDate(int day, int month, int year) {
        selectedDay = day;
        selectedMonth = month;
        selectedYear = year;
        getBinding().tvDate.setText(DateUtils.formatDateFromFields(selectedDay, selectedMonth, selectedYear));
    }

    public final void setOnClickCity(@NonNull Function0<Unit> action) {
        onClickCity = action;
    }

    public final void setOnClickTime(@NonNull Function3<? super Integer, ? super Integer, ? super Integer, Unit> action) {
        onClickTime = action;
    }
}
