/*
 * Adapter item showing a feed of news supply items, starting from an initial response and loading
 * more pages on demand. bindViewHolder stores the holder, takes pagination from the initial
 * response, turns its data into NewsfeedItem rows and subscribes to the EventBus. A LOAD_MORE_NEWS
 * event triggers loadMore, which builds the next URL and fetches it on the io scheduler,
 * delivering results on the main thread. A non-empty page is appended and advances pagination; an
 * empty page or an error clears pagination and posts HIDE_NEWSFEED. isLoading keeps loadMore from
 * starting a second request while one is pending, and all subscriptions live in one lazily created
 * CompositeDisposable that is cleared on recycle.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.news.NewsSupplyModel;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.loship_merchant.models.response.Pagination;
import lozi.loship_merchant.widget.feeds.NewsFeedView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import io.reactivex.disposables.Disposable;
import kotlin.collections.CollectionsKt;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.LazyKt;

public final class NewsFeedSection extends AdapterItem<NewsFeedViewHolder> {
    /**
     * Initial page; its data and pagination are applied again on every bind.
     */
    public final BaseResponse<List<NewsSupplyModel>> response;
    /**
     * Creates the CompositeDisposable on the first getDisposables call. The same instance is
     * reused after recycle, because clear, unlike dispose, leaves it usable.
     */
    public final Lazy disposables$delegate;
    public NewsSupplyService apiService;
    /**
     * Last bound holder, never reset on recycle; while it is null, bindNewsItems and onPageLoaded
     * skip their view updates.
     */
    public NewsFeedViewHolder view;
    /**
     * Null means no further page, so loadMore does nothing.
     */
    public Pagination pagination;
    public boolean isLoading;

    public NewsFeedSection(BaseResponse<List<NewsSupplyModel>> responseNewsSupplyModels) {
        super();
        Intrinsics.checkNotNullParameter(responseNewsSupplyModels, "responseNewsSupplyModels");
        this.response = responseNewsSupplyModels;
        this.disposables$delegate = LazyKt.lazy(() -> new CompositeDisposable());
        this.apiService = ApiClient2.createService(NewsSupplyService.class);
    }

    /**
     * Events with any other key are ignored.
     */
    public static final void onEvent(NewsFeedSection this$0, Event event) {
        if (Intrinsics.areEqual(event.getKey(), "LOAD_MORE_NEWS")) {
            this$0.loadMore();
        }
    }

    /**
     * isLoading is reset first so that both branches allow the next load.
     */
    public static final void onPageLoaded(NewsFeedSection this$0, BaseResponse res) {
        this$0.isLoading = false;
        if (res.getData() != null) {
            List data = (List) res.getData();
            // Passes only for a non-empty list; a null list yields null here, which is not TRUE,
            // and is treated like an empty one.
            if (!Intrinsics.areEqual(data == null ? null : Boolean.valueOf(data.isEmpty()), Boolean.TRUE)) {
                NewsFeedViewHolder holder = this$0.view;
                if (holder != null) {
                    NewsFeedView newsFeedView = holder.getNewsFeedView();
                    if (newsFeedView != null) {
                        List items = (List) res.getData();
                        Intrinsics.checkNotNull(items);
                        newsFeedView.addMoreNewsSupplyItems(items);
                    }
                }
                Pagination pagination = res.getPagination();
                // Throws NullPointerException if a non-empty page comes back without pagination.
                Intrinsics.checkNotNullExpressionValue(pagination, "res.pagination");
                this$0.setPagination(pagination);
                return;
            }
        }
        this$0.hideFeed();
    }

    /**
     * An error is handled like an empty page: loading stops and the feed is hidden.
     */
    public static final void onPageLoadFailed(NewsFeedSection this$0, Throwable throwable) {
        this$0.isLoading = false;
        this$0.hideFeed();
        throwable.printStackTrace();
    }

    public final CompositeDisposable getDisposables() {
        return (CompositeDisposable) this.disposables$delegate.getValue();
    }

    @Override
    public void recycleViewHolder(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Clearing disposes the event subscription and any pending page request, so the recycled
        // holder gets no late updates. isLoading is reset so the next bind can load again.
        this.getDisposables().clear();
        this.isLoading = false;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        View view = LayoutInflater.from(context).inflate(R.layout.item_lo_supply_feed_layout, null);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.layout.item_lo_supply_feed_layout, null)");
        final NewsFeedViewHolder holder = new NewsFeedViewHolder(view);
        // Each holder gets its own adapter registered for NewsfeedItem, and the feed view is bound
        // to it so bindNewsItems can later replace its items.
        ItemAdapter<Object> feedAdapter = new ItemAdapter<>();
        feedAdapter.registerType(Reflection.getOrCreateKotlinClass(NewsfeedItem.class));
        holder.setAdapter(feedAdapter);
        ItemAdapter<Object> adapter = holder.getAdapter();
        Intrinsics.checkNotNull(adapter);
        holder.getNewsFeedView().bindAdapter(adapter);
        return holder;
    }

    /**
     * Replaces, rather than appends, the adapter's NewsfeedItem rows with one row per model, built
     * from the eatery name, dish name and eatery avatar; a null value in any of these throws. Does
     * nothing when no holder or adapter is bound.
     */
    public final void bindNewsItems(List<NewsSupplyModel> responseNewsSupplyModels) {
        NewsFeedViewHolder newsFeedViewHolder = this.view;
        if (newsFeedViewHolder != null) {
            ItemAdapter<Object> itemAdapter = newsFeedViewHolder.getAdapter();
            if (itemAdapter != null) {
                kotlin.reflect.KClass itemType = Reflection.getOrCreateKotlinClass(NewsfeedItem.class);
                ArrayList<AdapterItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(responseNewsSupplyModels, 10));
                for (NewsSupplyModel model : responseNewsSupplyModels) {
                    String eateryName = model.getEatery().getName();
                    Intrinsics.checkNotNullExpressionValue(eateryName, "it.eatery.name");
                    String dishName = model.getDish().getName();
                    Intrinsics.checkNotNullExpressionValue(dishName, "it.dish.name");
                    String avatar = model.getEatery().getAvatar();
                    Intrinsics.checkNotNullExpressionValue(avatar, "it.eatery.avatar");
                    items.add(new NewsfeedItem(eateryName, dishName, avatar));
                }
                itemAdapter.setItems(itemType, items);
            }
        }
    }

    @Override
    public void bindViewHolder(final NewsFeedViewHolder holder) {
        this.view = holder;
        // The click action returns Unit and does nothing else.
        ViewUtils.setClickAction(this.view != null ? this.view.getView() : null, () -> Unit.INSTANCE);
        // Every bind resets pagination and items to the initial response, so a rebound section
        // starts paging from the first page again even if later pages had been loaded.
        Pagination pagination = this.response.getPagination();
        Intrinsics.checkNotNullExpressionValue(pagination, "responseNewsSupplyModels.pagination");
        this.setPagination(pagination);
        Object data = this.response.getData();
        Intrinsics.checkNotNullExpressionValue(data, "responseNewsSupplyModels.data");
        this.bindNewsItems((List) data);
        // A repeated bind without a recycle adds another subscription; isLoading still stops
        // duplicate requests.
        this.subscribeEvents();
    }

    public final void subscribeEvents() {
        EventBus eventBus = EventBus.getInstance();
        CompositeDisposable disposables = this.getDisposables();
        Disposable subscription = eventBus.subscribe(event -> onEvent(this, event));
        disposables.add(subscription);
    }

    public final void loadMore() {
        if (!this.isLoading) {
            Pagination current = this.pagination;
            // A request is started only when none is pending and pagination holds a non-empty next
            // URL.
            if (current != null && !TextUtils.isEmpty(current != null ? current.getNextUrl() : null)) {
                this.isLoading = true;
                Pagination next = this.pagination;
                String nextUrl = next != null ? next.getNextUrl() : null;
                if (nextUrl == null) {
                    nextUrl = "";
                }
                // the base URL already ends with a slash
                if (Intrinsics.areEqual(nextUrl.substring(0, 1), "/")) {
                    nextUrl = nextUrl.substring(1);
                    Intrinsics.checkNotNullExpressionValue(nextUrl, "this as java.lang.String).substring(startIndex)");
                }
                this.loadNextUrl(nextUrl);
            }
        }
    }

    /**
     * Prefixes the fixed API base URL, so nextUrl must not start with a slash or the result has a
     * double slash.
     */
    public final void loadNextUrl(String nextUrl) {
        Intrinsics.checkNotNullParameter(nextUrl, "nextUrl");
        StringBuilder url = new StringBuilder();
        url.append("https://api.example/v7.1/").append(nextUrl);
        String fullUrl = url.toString();
        Intrinsics.checkNotNullExpressionValue(fullUrl, "url.toString()");
        this.fetchPage(fullUrl);
    }

    public final void fetchPage(String url) {
        CompositeDisposable disposables = this.getDisposables();
        // The request runs on the io scheduler and the callbacks on the main thread, so
        // onPageLoaded can touch views. The subscription is kept so that recycle can cancel it.
        Disposable subscription = this.apiService.getByUrl(url).subscribeOn(SchedulerProvider.io()).observeOn(SchedulerProvider.mainThread()).subscribe(response -> onPageLoaded(this, response), e -> onPageLoadFailed(this, e));
        disposables.add(subscription);
    }

    public final void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public final void hideFeed() {
        // Clearing pagination stops later loadMore calls; the HIDE_NEWSFEED event tells bus
        // listeners to hide the section.
        this.pagination = null;
        Event event = new Event("HIDE_NEWSFEED");
        EventBus.getInstance().post(event);
    }

}
