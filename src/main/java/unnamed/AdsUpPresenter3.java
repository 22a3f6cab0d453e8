/*
 * Drives the ads-up screen for the stored eatery. It loads the up-turn count, the up history and a
 * paged list of active advertisement sections, and pushes a section when one is picked. load
 * starts these fetches and subscribes to the event bus, and loadMore then follows the pagination
 * kept from the last sections answer. Each row built in fetchSections carries two callbacks: one
 * pushes its section and one opens a quote's detail. Every server call is wrapped in addDisposable
 * and reports back through the QuoteView2 view, with error text read lazily from string resources.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.List;

import lozi.loship_merchant.models.ads.AdsUpModelKt;
import lozi.loship_merchant.models.ads.AdsUpSection;
import lozi.loship_merchant.models.defination.LoadingMode;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.models.quote.QuoteItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;
import retrofit2.HttpException;
import kotlin.jvm.functions.Function1;
import lozi.loship_merchant.models.response.Pagination;

public final class AdsUpPresenter3 extends BasePresenter3<QuoteView2> implements DishListView6 {
    /** The page the last sections answer described; its nextUrl is the next page to load. */
    public Pagination pagination;

    /**
     * Each delegate builds its value on the first getter call and keeps it for this presenter. The
     * four strings come from resources through the provider singletons, so each is looked up at
     * most once per presenter.
     */
    public final Lazy apiService$delegate = LazyKt.lazy(() -> EateryUseCase.Companion.getInstance());
    public final Lazy upFailedTitleProvider$delegate = LazyKt.lazy(UpFailedTitleProvider.instance);
    public final Lazy errorNotEnoughUpProvider$delegate = LazyKt.lazy(NotEnoughUpProvider.instance);
    public final Lazy errorNotPingTopProvider$delegate = LazyKt.lazy(NotPingTopProvider.instance);
    public final Lazy errorDefaultProvider$delegate = LazyKt.lazy(DefaultErrorProvider.instance);

    public AdsUpPresenter3(QuoteView2 view) {
        super(view);
    }

    /**
     * This is a relative path, unlike the absolute URL loadMore builds. For example, an eatery id
     * of 12 gives "eateries/12/advertisements/sections/active".
     */
    public final String getSectionsUrl() {
        return "eateries/" + getEateryId() + "/advertisements/sections/active";
    }

    /**
     * The id is read from the stored preferences on every call, so each request uses whichever
     * eatery is stored at that moment.
     */
    public final int getEateryId() {
        return LoshipPreferences.requireInstance().getEatery().getId();
    }

    public final EateryUseCase getApi() {
        return (EateryUseCase)(this.apiService$delegate.getValue());
    }

    public final String getErrorDefault() {
        return (String)(this.errorDefaultProvider$delegate.getValue());
    }

    public final String getErrorNotEnoughUp() {
        return (String)(this.errorNotEnoughUpProvider$delegate.getValue());
    }

    public final String getErrorNotPingTop() {
        return (String)(this.errorNotPingTopProvider$delegate.getValue());
    }

    public final String getUpFailedTitle() {
        return (String)(this.upFailedTitleProvider$delegate.getValue());
    }

    /**
     * Fetches the eatery's advertisement packages behind the progress dialog. A package is passed
     * to showAdvertisement, while a null answer or any failure falls back to the view's
     * showLoading. The dialog is hidden in every outcome.
     */
    @Override
    public void showLoading() {
        QuoteView2 quoteView2 = this.view;
        quoteView2.showProgressDialog();

        addDisposable(getApi().getAdvertisePackages(this.getEateryId())
                .compose(SchedulerProvider.applySchedulers()).subscribe(object -> {
                    this.view.hideProgressDialog();
                    if (object == null) {
                        this.view.showLoading();
                    } else {
                        this.view.showAdvertisement(object);
                    }
                }, object -> {
                    object.printStackTrace();
                    this.view.hideProgressDialog();
                    this.view.showLoading();
                }));
    }

    /**
     * The next page is the nextUrl of the last answer's pagination. A null nextUrl means there is
     * no further page, so nothing is fetched. Otherwise it is appended to the API base URL.
     */
    @Override
    public void loadMore() {
        // A pagination that is still null, because no sections page has arrived yet, is treated
        // the same as a null nextUrl.
        String nextUrl = pagination == null ? null : pagination.getNextUrl();
        String s;
        if (nextUrl != null) {
            s = ("https://api.shop.example/v7.1/" + nextUrl);
        } else {
            s = null;
        }
        if (s == null) {
        } else {
            fetchSections(s, LoadingMode.LOAD_MORE);
            return;
        }
    }

    /**
     * Each successful answer overwrites pagination, for a first load as well as a later page, so
     * loadMore always continues from the newest page. The items become recycler rows that carry
     * SectionAction and QuoteAction. LOAD replaces the list; LOAD_MORE appends the rows and
     * removes the loading row; any other mode only hides the progress dialog. When a first load
     * fails, the empty state is hidden.
     */
    public final void fetchSections(String url, final LoadingMode loadMode) {
        addDisposable(getApi().getAdsUpSections(url).compose(SchedulerProvider.applySchedulers()).subscribe(response -> {
            this.pagination = response.getPagination();
            Object items = response.getData();
            List<AdsUpActionRecycleItem> adActionList = AdsUpModelKt.toAdsUpActionRecycleItems(AdsUpModelKt.toAdsUpSections((List) items), new SectionAction(), new QuoteAction());

            switch (loadMode) {
            case LOAD:
                this.view.showItems(adActionList);
                break;
            case LOAD_MORE:
                this.view.showAdditionalItems(adActionList);
                this.view.removeLoadingItem();
                break;
            default:
                break;
            }

            this.view.hideProgressDialog();
        }, error -> {
            error.printStackTrace();

            if (loadMode == LoadingMode.LOAD) {
                this.view.hideEmptyState();
            }
        }));
    }

    /**
     * Asks for the eatery's limited ads-up history. A non-null, non-empty list calls
     * showEmptyState. A null answer, null data, an empty list or a failure all call hideLoading
     * instead. The progress dialog is hidden first in both paths.
     */
    public void loadSections() {
        this.view.showProgressDialog();
        addDisposable(getApi().getLimitAdsUpHistory(getEateryId())
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(resp -> {
                    this.view.hideProgressDialog();
                    if (resp != null && resp.getData() != null) {
                        if (!((List) resp.getData()).isEmpty()) {
                            this.view.showEmptyState();
                            return;
                        }
                    }
                    this.view.hideLoading();
                }, error -> {
                    error.printStackTrace();
                    this.view.hideProgressDialog();
                    this.view.hideLoading();
                }));
    }

    /**
     * Issues the turn-count, history and first-page requests as three independent subscriptions.
     * It then re-reads the turn count for each bus event keyed RELOAD_ADS_UP and ignores every
     * other key.
     */
    @Override
    public void load() {
        refreshTurnCount();
        loadSections();

        fetchSections(this.getSectionsUrl(), LoadingMode.LOAD);

        addDisposable(EventBus.getInstance().subscribe(event -> {
            if (!Intrinsics.areEqual(event.getKey(), "RELOAD_ADS_UP")) {
                return;
            }
            this.refreshTurnCount();
        }));
    }

    /**
     * COMPLETED_PUSH_ADS_UP is posted with the section id on success and on failure alike, so
     * listeners hear of every outcome. On success, the advertisement is hidden, the turn count is
     * refreshed and the section's own title and description are shown.
     */
    public final void pushAdsUp(final AdsUpSection section) {
        addDisposable(getApi().pushAdsUp(getEateryId(), section.toAdsUpPushRequest())
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(
                        e -> {
                            this.view.hideAdvertisement();
                            EventBus.getInstance().post(new ValueEvent<>("COMPLETED_PUSH_ADS_UP", section.getSectionId()));
                            this.refreshTurnCount();
                            this.view.showMessage(section.toTitle(), section.toDescription());
                        }, e -> {
                            e.printStackTrace();
                            EventBus.getInstance().post(new ValueEvent<>("COMPLETED_PUSH_ADS_UP", section.getSectionId()));
                            // A failure that is not an HttpException carries no server error code,
                            // so it gets the default message.
                            if (!(e instanceof HttpException)) {
                                QuoteView2.DefaultImpls.showErrorDialog(this.view, getUpFailedTitle(), getErrorDefault(), false, 4, null);
                                return;
                            }

                            // The server error code picks the message. 400319 refreshes the turn
                            // count and shows the not-enough-up text, passing true as the third
                            // argument. 400320 reloads the first sections page and shows the
                            // not-ping-top text. Any other code shows the default text.
                            switch (ErrorCodeParser.getErrorCode(e)) {
                            case 400319:
                                refreshTurnCount();

                                view.showErrorDialog(getUpFailedTitle(), getErrorNotEnoughUp(), true);
                                break;

                            case 400320:
                                fetchSections(getSectionsUrl(), LoadingMode.LOAD);

                                QuoteView2.DefaultImpls.showErrorDialog(view, getUpFailedTitle(), getErrorNotPingTop(), false, 4, null);
                                break;
                            default:
                                QuoteView2.DefaultImpls.showErrorDialog(view, getUpFailedTitle(), getErrorDefault(), false, 4, null);
                                break;
                            }
                        }));
    }

    /**
     * The API answer goes straight to showProgress, and a failure shows 0 instead. The progress
     * dialog is hidden either way.
     */
    public void refreshTurnCount() {
        this.view.showProgressDialog();
        addDisposable(this.getApi().getAdWalletUpTurns(this.getEateryId())
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(resp -> {
                    this.view.showProgress(resp);
                    this.view.hideProgressDialog();
                }, e -> {
                    e.printStackTrace();
                    this.view.showProgress(0);
                    this.view.hideProgressDialog();
                }));
    }

    /**
     * A one-argument function handed to every section row; invoking it pushes that row's section
     * through pushAdsUp. super(1) declares its arity.
     */
    private final class SectionAction extends Lambda<Unit> implements Function1<AdsUpSection, Unit> {

        SectionAction() {
            super(1);
        }

        @Override
        public Unit invoke(final AdsUpSection it) {
            pushAdsUp(it);
            return Unit.INSTANCE;
        }
    }

    /**
     * A one-argument function handed to every quote row; invoking it asks the view to show that
     * quote's detail.
     */
    private final class QuoteAction extends Lambda<Unit> implements Function1<QuoteItem, Unit> {

        QuoteAction() {
            super(1);
        }

        @Override
        public Unit invoke(final QuoteItem it) {
            view.showQuoteDetail(it);
            return Unit.INSTANCE;
        }
    }
}
