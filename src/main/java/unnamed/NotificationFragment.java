package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.defination.NavigationScreen;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.notification.NotificationModel;
import lozi.loship_merchant.screens.redirect.RedirectActivity;
import lozi.loship_merchant.models.response.BaseResponse;

/**
 * The account's notification list (NotificationActivity). Once the list has loaded, every
 * notification is marked seen and the home screen's bell count is told to reload. A tap on a row
 * opens its screen the way a push does: a screen link with the same extras, through
 * RedirectActivity.
 */
public class NotificationFragment extends BaseFragment2 implements ListScreenView {
    public final MultiTypeAdapter adapter = new MultiTypeAdapter();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public TextView emptyView;
    public List<NotificationModel> notifications = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        RecyclerView list = view.findViewById(R.id.rv_notifications);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        emptyView = view.findViewById(R.id.tv_empty_notification);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadNotifications();
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    public void loadNotifications() {
        NotificationApi api = ApiClient2.createService(NotificationApi.class);
        disposables.add(api.getNotifications(1)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(this::showNotifications, this::showLoadError));
    }

    public void showNotifications(BaseResponse<List<NotificationModel>> response) {
        List<AdapterItem> items = new ArrayList<>();
        if (response.getData() != null) {
            notifications = response.getData();
            for (NotificationModel notification : response.getData()) {
                items.add(new NotificationAdapter(notification, this));
            }
        }
        adapter.setItems(items);
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        if (!items.isEmpty()) markAllSeen();
    }

    public void markAllSeen() {
        disposables.add(ApiClient2.createService(NotificationApi.class).markAllSeen()
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(response -> EventBus.getInstance().post(new Event("RELOAD_NOTIFICATION")),
                        Throwable::printStackTrace));
    }

    public void showLoadError(Throwable error) {
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        if (getContext() != null) {
            Toast.makeText(getContext(), R.string.notification_load_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts RedirectActivity on the screen link with the given extras (key, value pairs), as the
     * notification of a push would.
     */
    public void open(Uri uri, Object... extras) {
        if (getActivity() == null) return;
        Intent intent = new Intent(getActivity(), RedirectActivity.class).setData(uri);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            Object value = extras[i + 1];
            if (value instanceof Integer) intent.putExtra((String) extras[i], (Integer) value);
            else if (value instanceof Boolean) intent.putExtra((String) extras[i], (Boolean) value);
            else intent.putExtra((String) extras[i], String.valueOf(value));
        }
        startActivity(intent);
    }

    /* Each row action, as NotificationAdapter calls it. */

    /** An order of this merchant, by id, with its eatery and code as a push gives them. */
    @Override
    public void setProgress(int orderId) {
        for (NotificationModel n : notifications) {
            if (n.getModels() == null || n.getModels().getOrder() == null || n.getModels().getOrder().getId() != orderId) continue;
            open(UriParser.getUri(NavigationScreen.ORDER), "ID_ORDER_DESTROY", orderId,
                    "EATERY_ID", n.getModels().getEatery().getId(), "code_order", n.getModels().getOrder().getCode());
            return;
        }
    }

    /** A LoSupply order, by code. */
    @Override
    public void showMessage(String orderCode, int eateryId) {
        open(UriParser.getUri(NavigationScreen.ORDER_LOSUPPLY), "code_order", orderCode, "EATERY_ID", eateryId);
    }

    /** The eatery the account was made manager of. */
    @Override
    public void setTabIndex(int eateryId) {
        open(UriParser.getUri(NavigationScreen.MERCHANT_INFO_SWITCH), "EATERY_ID", eateryId);
    }

    /** LoSupply, after a LoSupply eatery or viral message. */
    @Override
    public void showLoading() {
        open(UriParser.getUri(NavigationScreen.LOSUPPLY));
    }

    /** A viral message to the eatery's customers: the home screen. */
    @Override
    public void onRetry() {
        open(UriParser.getUri(NavigationScreen.HOME));
    }

    /** A withdraw request: the order report. */
    @Override
    public void refreshList() {
        open(UriParser.getUri(NavigationScreen.ORDER_REPORT));
    }

    /** The eatery's info, to update it. */
    @Override
    public void showErrorAt(int eateryId) {
        open(UriParser.getUri(NavigationScreen.MERCHANT_INFO), "EATERY_ID", eateryId);
    }

    @Override
    public void dismissDialog() {
        open(UriParser.getUri(NavigationScreen.AppStore));
    }

    @Override
    public void hideKeyboard() {
        open(UriParser.getUri(NavigationScreen.NOTIFICATION_LIST));
    }

    /** The eatery's profile. */
    @Override
    public void showMessageRes(int eateryId) {
        open(UriParser.getUri(NavigationScreen.MERCHANT_INFO), "EATERY_ID", eateryId);
    }

    /** The eatery's reviews. */
    @Override
    public void scrollToPosition(int eateryId) {
        open(UriParser.getUri(NavigationScreen.REVIEW), "EATERY_ID", eateryId);
    }

    /** A banner event. */
    @Override
    public void highlightItem(int eventId) {
        open(UriParser.getUriWithId(NavigationScreen.BANNER_EVENT, String.valueOf(eventId)));
    }

    /** A promotion of one eatery. */
    @Override
    public void setRange(int promotionId, int eateryId) {
        open(UriParser.getUri(NavigationScreen.PROMOTION_DETAILS), "PROMOTION_ID", promotionId, "EATERY_ID", eateryId);
    }

    /** An eatery and one of its supply items. */
    @Override
    public void updateSize(int eateryId, int dishId) {
        open(UriParser.getUriWithParam(NavigationScreen.SUPPLY_ITEMS, "dishId", String.valueOf(dishId)), "EATERY_ID", eateryId);
    }

    /** Supply items of the same eatery. */
    @Override
    public void setPadding(int eateryId, int dishId) {
        open(UriParser.getUriWithParam(NavigationScreen.SUPPLY_ITEMS, "dishId", String.valueOf(dishId)),
                "EATERY_ID", eateryId, "open_same_eatery_supply_item", true);
    }

    /** Extending the eatery's ad. */
    @Override
    public void setCount(int eateryId) {
        open(UriParser.getUri(NavigationScreen.AD_EXTEND), "EATERY_ID", eateryId);
    }

    /** An ad section of the customer app. */
    @Override
    public void selectItem(int sectionId) {
        open(UriParser.getUri(NavigationScreen.AD_SECTION_ON_USER_APP), "SECTION_ID", sectionId);
    }
}
