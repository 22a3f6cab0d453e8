/*
 * Drives an announcement picker for an advertisement package. showAdvertisement stores the package
 * and its current announcement, then loadAnnouncements fetches a page for the current sort order,
 * and onLoadSuccess or onLoadError passes the result to the view. The presenter keeps a local copy
 * of the loaded announcements, so selectAnnouncement can find the previous choice by id and
 * deselect it. showEmptyState writes the chosen announcement into the package and hands it to the
 * ads repository. showLoading and hideLoading switch the sort between oldest and newest and reload
 * the first page, while loadNextPage appends further pages.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.defination.LoadingMode;
import lozi.loship_merchant.models.quote.QuoteItem;
import lozi.loship_merchant.models.quote.QuoteModelKt;
import lozi.loship_merchant.models.response.Pagination;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import io.reactivex.Observable;

public final class AnnouncementHistoryPresenter extends BasePresenter3<AdsPackageMenuView> implements AdsUpView2 {
    /**
     * Both repositories are resolved through their factory singletons on the first getValue, not
     * when the presenter is built.
     */
    public final Lazy announcementRepository$delegate = LazyKt.lazy(AnnouncementRepositoryFactory.instance);
    public final Lazy adsRepository$delegate = LazyKt.lazy(AdsRepositoryFactory.instance);
    /**
     * Appended to buildUrl to form the request; it starts as newest and is changed only by
     * showLoading and hideLoading.
     */
    public String sortOrder = "newest";
    /**
     * Current choice, whose id marks the selected row when pages are mapped; it stays null until a
     * package or a row click supplies one.
     */
    public QuoteItem selectedAnnouncement;
    public AdvertisementModel advertisement;
    /**
     * Mirrors the rows shown, in display order, so an index found here is the one passed to
     * view.onItemClicked.
     */
    public final List<QuoteItem> announcements = new ArrayList<>();

    public final String buildUrl() {
        // The path ends in "?sort=" so callers append sortOrder, e.g. a request ending in
        // "?sort=newest"; the eatery id is read on every call.
        return "eateries/" + LoshipPreferences.requireInstance().getEatery().getId() + "/announcement-history?sort=";
    }

    public final EateryUseCase getAnnouncementRepository() {
        return (EateryUseCase) this.announcementRepository$delegate.getValue();
    }

    public final AdvertisementUsecase getAdsRepository() {
        return (AdvertisementUsecase) this.adsRepository$delegate.getValue();
    }

    @Override
    public void loadNextPage(String nextPage) {
        // Loads only when a next-page URL is given, and uses it unchanged in LOAD_MORE mode.
        super.loadNextPage(nextPage);
        if (nextPage != null) {
            this.loadAnnouncements(nextPage, LoadingMode.LOAD_MORE);
        }

    }

    public final void loadAnnouncements(String url, LoadingMode loadMode) {
        // The view is read once here, and both callbacks use that same reference.
        AdsPackageMenuView view = this.view;
        view.showProgress();
        Observable observable = this.getAnnouncementRepository().getAnnouncements(url);
        AnnouncementHistoryPresenter presenter = this;
        // Results are delivered on the main thread, and the subscription is registered through
        // addDisposable.
        this.addDisposable(observable.observeOn(SchedulerProvider.mainThread()).subscribe(
                values -> onLoadSuccess(view, presenter, loadMode, (Pair) values),
                error -> onLoadError(view, loadMode, presenter, (Throwable) error)));
    }

    @Override
    public void showAdvertisement(AdvertisementModel adsPackage) {
        Intrinsics.checkNotNullParameter(adsPackage, "adsPackage");
        // The package's own announcement becomes the selection before loading, so the first page
        // marks that row as selected.
        this.advertisement = adsPackage;
        this.selectedAnnouncement = adsPackage.getAnnouncement();
        // Called with false here; the load callbacks call it with true when a first page comes
        // back empty or fails.
        this.view.showPickerSheet(false);
        this.loadAnnouncements(Intrinsics.stringPlus(this.buildUrl(), this.sortOrder), LoadingMode.LOAD);
    }

    @Override
    public void showLoading() {
        this.sortOrder = "oldest";
        this.loadAnnouncements(Intrinsics.stringPlus(this.buildUrl(), this.sortOrder), LoadingMode.LOAD);
    }

    @Override
    public void showEmptyState() {
        // Does nothing without a package. With one, a selected announcement is copied into it,
        // sent to selectPackage and followed by navigation; with no selection,
        // showNotSelectedError is shown.
        AdvertisementModel advertisement = this.advertisement;
        if (advertisement != null) {
            QuoteItem selected = this.selectedAnnouncement;
            if (selected != null) {
                advertisement.setAnnouncement(selected);
                this.getAdsRepository().selectPackage(advertisement);
                this.view.navigateToReviewOrder();
            }
            if (selected == null) {
                this.view.showNotSelectedError();
            }
        }

    }

    @Override
    public void hideLoading() {
        this.sortOrder = "newest";
        this.loadAnnouncements(Intrinsics.stringPlus(this.buildUrl(), this.sortOrder), LoadingMode.LOAD);
    }

    @Override
    public void showError() {
        // Retries by repeating showAdvertisement with the stored package, which also resets the
        // selection to that package's announcement.
        AdvertisementModel advertisement = this.advertisement;
        if (advertisement != null) {
            this.showAdvertisement(advertisement);
        }
    }

    public final void selectAnnouncement(QuoteItem announcement) {
        // Before the new choice is stored, the previous one is looked up by id in announcements,
        // and its row is cleared and redrawn.
        QuoteItem previous = this.selectedAnnouncement;
        if (previous != null) {
            Iterator<QuoteItem> iterator = this.announcements.iterator();
            int index = 0;

            // Linear search: index counts rows until one has a matching id. For example, ids [4,
            // 7, 9] with previous id 7 stop at 1, and no match sets -1.
            while (true) {
                if (iterator.hasNext()) {
                    if (iterator.next().getId() != previous.getId()) {
                        ++index;
                        continue;
                    }
                    break;
                }

                index = -1;
                break;
            }

            if (index != -1) {
                QuoteItem item = this.announcements.get(index);
                item.setSelected(false);
                this.announcements.set(index, item);
                // The redrawn row gets a click handler that leads back to selectAnnouncement
                // through onItemClick.
                this.view.onItemClicked(index, new QuoteItemRow(this.announcements.get(index), adsAnnouncement -> {
                    Intrinsics.checkNotNullParameter(adsAnnouncement, "adsAnnouncement");
                    onItemClick(this, adsAnnouncement);
                    return Unit.INSTANCE;
                }));
            }
        }

        // The new choice is stored even when the previous one was not found, and it is copied into
        // the package when one is set.
        this.selectedAnnouncement = announcement;
        AdvertisementModel advertisement = this.advertisement;
        if (advertisement != null) {
            advertisement.setAnnouncement(announcement);
        }

    }

    /**
     * Handles a fetched page: the Pair holds the pagination first and the announcement list
     * second.
     */
    public static final void onLoadSuccess(AdsPackageMenuView view, AnnouncementHistoryPresenter presenter, LoadingMode loadMode, Pair values) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(loadMode, "$loadMode");
        view.hideProgress();
        // Pagination is replaced on every success, in both LOAD and LOAD_MORE mode.
        presenter.pagination = (Pagination) values.getFirst();
        List list = (List) values.getSecond();
        switch (loadMode) {
            case LOAD:
                // A non-empty first page replaces both the view's rows and the local list; an
                // empty one leaves both as they are and only calls showPickerSheet(true).
                if (!list.isEmpty()) {
                    view.onSortSelected(presenter.sortOrder);
                    QuoteItem selected = presenter.selectedAnnouncement;
                    // Rows are mapped with the selected id, or with null when nothing is selected,
                    // so the matching row renders as selected.
                    view.updateItems(QuoteModelKt.toAdsAnnouncementItems(list, selected != null ? Integer.valueOf(selected.getId()) : null, item -> {
                        Intrinsics.checkNotNullParameter(item, "item");
                        onItemClick(presenter, item);
                        return Unit.INSTANCE;
                    }));
                    presenter.announcements.clear();
                    presenter.announcements.addAll(list);
                    break;
                }
                view.showPickerSheet(true);
                break;
            // Further pages are appended to both the view and announcements, which keeps their
            // orders aligned; finishLoadMore is then called.
            case LOAD_MORE: {
                QuoteItem selected = presenter.selectedAnnouncement;
                view.appendItems(QuoteModelKt.toAdsAnnouncementItems(list, selected != null ? Integer.valueOf(selected.getId()) : null, item -> {
                    Intrinsics.checkNotNullParameter(item, "item");
                    onItemClick(presenter, item);
                    return Unit.INSTANCE;
                }));
                presenter.announcements.addAll(list);
                presenter.finishLoadMore();
                break;
            }
            default:
                break;
        }

    }

    public static final void onItemClick(AnnouncementHistoryPresenter presenter, QuoteItem item) {
        presenter.selectAnnouncement(item);
    }

    /**
     * A failed first load calls showPickerSheet(true), just as an empty page does, while a failed
     * LOAD_MORE only calls finishLoadMore; neither case changes the lists.
     */
    public static final void onLoadError(AdsPackageMenuView view, LoadingMode loadMode, AnnouncementHistoryPresenter presenter, Throwable error) {
        Intrinsics.checkNotNullParameter(loadMode, "$loadMode");
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        view.hideProgress();
        error.printStackTrace();
        if (loadMode == LoadingMode.LOAD) {
            view.showPickerSheet(true);
        } else {
            presenter.finishLoadMore();
        }

    }

    public AnnouncementHistoryPresenter(AdsPackageMenuView view) {
        super(view);
        // The null check runs after super(view), so the base class receives the view first.
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
