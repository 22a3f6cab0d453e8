/*
 * Presenter for a screen that shows eatery income ranks for one city on a chosen day. The
 * constructor sets the selected day to today at midnight and subscribes to the event bus. initData
 * shows the city list from preferences and then calls loadData. loadData requests incomes for the
 * stored city and selected day, plus a cover image, and routes each result or failure to the
 * static show helpers. Picking a date or receiving a SELECT_CITY event changes these inputs and
 * reloads.
 */
package unnamed;

import java.util.Calendar;
import java.util.List;

import lozi.loship_merchant.models.eatery.RankEateryIncomesMapperKt;
import lozi.loship_merchant.models.events.Event;
import lozi.ship.model.AdministrationModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;

public final class CityDatePresenter extends BasePresenter<CityDateView> implements ItemRangeListener {
    /**
     * The repository is built through Companion.create on first use, and getService casts it back.
     */
    public final Lazy serviceLazy = LazyKt.lazy(EateryIncomeRepository.Companion::create);
    public final Lazy preferencesLazy = LazyKt.lazy(UserPreferencesProvider.INSTANCE);
    // Start of the selected day, in epoch seconds.
    public long selectedDateSeconds;
    /**
     * Holds only the latest incomes request, so a new loadData call can cancel one that is still
     * pending.
     */
    private Disposable incomesDisposable;

    public CityDatePresenter(CityDateView view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");

        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        this.selectedDateSeconds = instance.getTimeInMillis() / 1000;
        // A city picked on CitiesActivity or a sign-in reaches this screen through the event bus.
        subscribeEvents();
    }
    
    public static final void showCities(CityDateView view, List list) {
        Intrinsics.checkNotNullExpressionValue(list, "it");
        view.showEateryRank(list);
    }
    
    /**
     * On failure the rank list is replaced by an empty one, so ranks from a previous city or day
     * are not left on screen.
     */
    public static final void showCitiesFailure(CityDateView view, Throwable e) {
        e.printStackTrace();
        view.showEateryRank(CollectionsKt.emptyList());
    }
    
    public static final void showCityName(CityDateView view, String str) {
        Intrinsics.checkNotNullExpressionValue(str, "it");
        view.showCoverImageUrl(str);
    }
    
    public static final void showCityNameFailure(CityDateView view, Throwable e) {
        e.printStackTrace();
        view.showCoverImageUrl("");
    }
    
    /**
     * Keys other than SELECT_CITY and LOGIN_SUCCESS are ignored. For SELECT_CITY the city id is
     * read back from preferences, not from the event, so the stored city must already be updated
     * when the event arrives.
     */
    public static final void handleEvent(CityDatePresenter this$0, Event event) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String key = event.getKey();
        if (Intrinsics.areEqual(key, "SELECT_CITY")) {
            this$0.view.setTimeRank(this$0.getPreferences().getCityId());
            this$0.loadData();
        } else if (Intrinsics.areEqual(key, "LOGIN_SUCCESS")) {
            this$0.view.finish();
        }
    }
    
    @Override
    public void subscribeEvents() {
        CityDatePresenter cityDatePresenter = this;
        addDisposable(EventBus.getInstance().observe().subscribe(event -> handleEvent(cityDatePresenter, event)));
    }
    
    public final void loadData() {
        CityDateView cityDateView = this.view;
        Observable incomes = getService().getEateryIncomes(this.getPreferences().getCityId(),
                this.selectedDateSeconds);
        // Cancelling the previous income request stops a slow response for an older day or city
        // from overwriting a newer one.
        if (this.incomesDisposable != null) {
            this.incomesDisposable.dispose();
        }
        this.incomesDisposable = incomes.compose(SchedulerProvider.applySchedulers())
                .subscribe(list -> showCities(cityDateView, (List) list), e -> showCitiesFailure(cityDateView, (Throwable) e));
        addDisposable(this.incomesDisposable);
        // The cover image request takes no city or date, and it is not cancelled when loadData
        // runs again.
        addDisposable(getService().getLandingCoverImage().compose(SchedulerProvider.applySchedulers())
                .subscribe(s -> showCityName(cityDateView, s), e -> showCityNameFailure(cityDateView, e)));
    }
    
    @Override
    public void onItemRangeChanged(int day, int month, int year) {
        Calendar instance = Calendar.getInstance();
        // month is passed straight to Calendar.set, which counts months from zero; hour, minute
        // and second are then zeroed as in the constructor before the incomes reload.
        instance.set(year, month, day);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        this.selectedDateSeconds = instance.getTimeInMillis() / 1000;
        this.loadData();
    }
    
    @Override
    public void initData() {
        // The city list is shown along with the stored city id before any income data is
        // requested.
        CityDateView cityDateView = this.view;
        List<AdministrationModel> list = this.getPreferences().getCityList();
        Intrinsics.checkNotNullExpressionValue(list, "preferences.listCity");
        cityDateView.showCities(RankEateryIncomesMapperKt.toCities(list), this.getPreferences().getCityId());
        this.loadData();
    }
    
    public final EateryIncomeRepository getService() {
        return (EateryIncomeRepository) serviceLazy.getValue();
    }
    
    public final LoshipPreferences getPreferences() {
        return (LoshipPreferences) preferencesLazy.getValue();
    }
}
