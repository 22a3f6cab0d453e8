/*
 * Shows one ad's detail as a list of sections and lets the merchant cancel the ad. The ads id and
 * eatery id are read lazily from the fragment arguments. onViewCreated and onRefresh pass both ids
 * to the presenter's showAds. An ads id of -1 makes onViewReady and onRefresh call
 * AdsNavigator.dismissListener. initAdapter registers the section keys, and each listener callback
 * below replaces one of those sections in the adapter, often with a shared spacer in front of its
 * item. The action bar's done button opens a confirm dialog whose positive button calls the
 * presenter's cancelAds with the ads id.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.ads.CollectedOrder;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.widget.ActionbarUser;
import lozi.ship.model.defination.OrderStatus;

public final class AdsUpFragment extends BaseCollectionFragment<IAdsUpPresenter> implements AdvertisementActionListener, SectionListener, ValueSelectedListener {
    /**
     * Reads rootView, so it may be resolved only after onViewCreated has assigned it.
     */
    private final class ActionBarFinder extends Lambda<ActionbarUser> implements Function0<ActionbarUser> {
        @Override
        public final ActionbarUser invoke() {
            // findViewById returns null when the layout has no view with this id, which is why
            // setupActionBar and the other callers check the result for null.
            View findViewById = rootView.findViewById(R.id.action_bar);
            return (ActionbarUser) findViewById;
        }

        ActionBarFinder() {
            super(0);
        }
    }

    /**
     * Looks the confirm button up in rootView on every call, so it also needs onViewCreated to
     * have set rootView first.
     */
    private final class ConfirmButtonFinder extends Lambda<Button> implements Function0<Button> {
        @Override
        public final Button invoke() {
            View findViewById = rootView.findViewById(R.id.btn_confirm);
            return (Button) findViewById;
        }

        ConfirmButtonFinder() {
            super(0);
        }
    }

    private final class EateryIdProvider extends Lambda<Integer> implements Function0<Integer> {
        @Override
        public Integer invoke() {
            return this.getEateryId();
        }

        /**
         * Falls back to 0 when the fragment has no arguments or when the bundle has no EATERY_ID
         * entry.
         */
        public final int getEateryId() {
            int defaultId = 0;
            Bundle bundle = getArguments();
            if (bundle != null) {
                int eateryId = bundle.getInt("EATERY_ID", defaultId);
                return eateryId;
            } else {
                return defaultId;
            }
        }

        EateryIdProvider() {
            super(0);
        }
    }

    private final class AdsIdProvider extends Lambda<Integer> implements Function0<Integer> {
        @Override
        public Integer invoke() {
            return this.getAdsId();
        }

        /**
         * Falls back to -1 when there are no arguments or no ADS_ID entry. The fragment treats -1
         * as having no ad and dismisses through AdsNavigator.
         */
        public final int getAdsId() {
            int id = -1;
            Bundle bundle = getArguments();
            if (bundle != null) {
                id = bundle.getInt("ADS_ID", id);
            }

            return id;
        }

        AdsIdProvider() {
            super(0);
        }
    }

    // Confirms the cancellation of the current ads.
    private final class CancelOrderAction extends Lambda<Unit> implements Function0<Unit> {
        @Override
        public Unit invoke() {
            this.cancelOrder();
            return Unit.INSTANCE;
        }

        /**
         * Runs when the dialog's positive button is pressed and asks the presenter to cancel the
         * ad whose id came from the arguments.
         */
        public final void cancelOrder() {
            presenter.cancelAds(getAdsId());
        }

        CancelOrderAction() {
            super(0);
        }
    }

    /**
     * Each Kotlin lazy runs its provider once, on the first read, and then returns the cached
     * number. A change to the arguments after that first read is not seen.
     */
    public final Lazy eateryId = LazyKt.lazy(new EateryIdProvider());
    public final Lazy adsId = LazyKt.lazy(new AdsIdProvider());
    /**
     * Both spacer lazies are created in the constructor: the card spacer has a 10 dp size and the
     * divider spacer a 1 dp size. Every section update that adds one of them reuses that same
     * instance.
     */
    public final Lazy cardBackground$delegate;
    public final Lazy dividerBackground$delegate;
    public View rootView;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Builds a new finder on each call, so the action bar is looked up in rootView again every
     * time instead of being cached.
     */
    public final ActionbarUser getActionBar() {
        return new ActionBarFinder().invoke();
    }

    public final Button getConfirmButton() {
        return new ConfirmButtonFinder().invoke();
    }

    /**
     * The lazy holds a boxed Integer, so the value is read as a Number and then unboxed to an int.
     */
    public final int getEateryId() {
        return ((Number) this.eateryId.getValue()).intValue();
    }

    public final int getAdsId() {
        return ((Number) this.adsId.getValue()).intValue();
    }

    public final SpacingAdapter getCardBackground() {
        return (SpacingAdapter) this.cardBackground$delegate.getValue();
    }

    /**
     * Builds the presenter and passes it this fragment.
     */
    @Override
    public AdsUpPresenter createPresenter() {
        return new AdsUpPresenter(this);
    }

    public final SpacingAdapter getDividerBackground() {
        return (SpacingAdapter) this.dividerBackground$delegate.getValue();
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_ads_up;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Assigned before anything else because the view finders, first used in setupActionBar,
        // look views up in rootView.
        this.rootView = view;
        super.onViewCreated(view, savedInstanceState);
        this.setupActionBar();
        // Starts loading with the ids taken from the arguments. Without arguments these are -1 and
        // 0.
        this.presenter.showAds(this.getAdsId(), this.getEateryId());
    }

    @Override
    public void initAdapter() {
        // Registers eight section keys in this order: seven keyed by item class and one by a
        // string. The updateItem and updateItems calls in the callbacks below replace the content
        // under these keys.
        this.addItem(Reflection.getOrCreateKotlinClass(AdsPreviewItem.class));
        this.addItem(Reflection.getOrCreateKotlinClass(AdsUpDetailDelegate.class));
        this.addItem(Reflection.getOrCreateKotlinClass(AdsTurnItem.class));
        this.addItem(Reflection.getOrCreateKotlinClass(AdsStatusItem.class));
        this.addItem(Reflection.getOrCreateKotlinClass(ShippingStatusItem.class));
        this.addItem(Reflection.getOrCreateKotlinClass(ShipperInfoItem.class));
        this.addItem(Reflection.getOrCreateKotlinClass(AdsItem.class));
        this.addItem("SECTION_SHIPPER_DONE_ORDER");
    }

    @Override
    public void onViewReady(View view, ViewGroup containerViews, Bundle savedInstanceState) {
        super.onViewReady(view, containerViews, savedInstanceState);
        // An ads id of -1, the value when ADS_ID is missing, means there is no ad to show, so the
        // navigator's dismissListener is called once the view is ready.
        if (this.getAdsId() == -1) {
            AdsNavigator navigator = AdsNavigator.INSTANCE;
            AdsNavigator.dismissListener();
        }
    }

    public final void setupActionBar() {
        ActionbarUser actionBar = this.getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(this.getString(R.string.ads_up_action_bar_title));
            // Back dismisses through AdsNavigator, and done opens the cancel confirmation dialog
            // through onDoneClicked.
            actionBar.setBackListener(() -> onBackClicked());
            actionBar.setDoneListener(() -> onDoneClicked(this));
        }

        // A click on the confirm button runs CancelNoopAction, which opens the ads-up screen
        // through AdsNavigator.
        ViewUtils.setOnClick(this.getConfirmButton(), CancelNoopAction.INSTANCE);
    }

    public final void showCancelDialog() {
        FragmentActivity activity = this.getActivity();
        // Without an attached activity there is no fragment manager to show the dialog with, so
        // nothing is shown.
        if (activity != null) {
            ConfirmDialog dialog = ConfirmDialog.Companion.newInstance();
            String title = this.getString(R.string.txt_tittle_cancel_order);
            dialog.setTitle(title);
            // The negative button runs EmptyAction1. Only the positive button, through
            // CancelOrderAction, reaches the presenter's cancelAds.
            dialog.setNegativeButton(this.getString(R.string.actionbar_back), EmptyAction1.INSTANCE);
            dialog.setMessage(this.getString(R.string.txt_confirm_cancel_order));
            String confirmText = this.getString(R.string.txt_confirm_cancel);
            dialog.setPositiveButton(confirmText, new CancelOrderAction());
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // The dialog is shown in the activity's support fragment manager under this fragment's
            // own tag.
            dialog.show(fragmentManager, this.getTag());
        }
    }

    public void setTitleToCancel() {
        ActionbarUser actionBar = this.getActionBar();
        if (actionBar != null) {
            actionBar.setTitleDoneToCancel(this.requireContext());
        }
    }

    @Override
    public void onAdsStatusChanged(int status) {
        // Replaces the AdsTurnItem section with two items: the 10 dp card spacer, then the turn
        // item for the new status.
        List<AdapterItem> items = new ArrayList<>();
        items.add(getCardBackground());
        items.add(new AdsTurnItem(status));
        this.adapter.updateItems(Reflection.getOrCreateKotlinClass(AdsTurnItem.class), items);
    }

    @Override
    public void onAdsPositionChanged(int position, AdvertisementModel ads) {
        // Replaces the AdsItem section with this ad. The item's buy-more action goes through
        // AdsRegisterCallback to the review-order screen.
        this.adapter.updateItem(Reflection.getOrCreateKotlinClass(AdsItem.class), new AdsItem(ads, new AdsRegisterCallback()));
        ActionbarUser actionBar = this.getActionBar();
        if (actionBar != null) {
            // The done button is shown only for a cancellable ad. In that case the action bar
            // title is also switched to its cancel form just below.
            actionBar.setVisibleTitleDone(ads.isCancellable());
        }

        if (ads.isCancellable()) {
            this.setTitleToCancel();
        }

    }

    @Override
    public void onAdsSelected(AdvertisementModel ads) {
        // Puts the 1 dp divider spacer, not the card spacer, in front of the status item.
        List<AdapterItem> items = new ArrayList<>();
        items.add(getDividerBackground());
        items.add(new AdsStatusItem(ads));
        this.adapter.updateItems(Reflection.getOrCreateKotlinClass(AdsStatusItem.class), items);
    }

    @Override
    public void onAdsRemoved(int adsId) {
        List<AdapterItem> items = new ArrayList<>();
        items.add(getCardBackground());
        // Rebuilds the detail section for the given id, after the card spacer.
        items.add(new AdsUpDetailDelegate(adsId));
        this.adapter.updateItems(Reflection.getOrCreateKotlinClass(AdsUpDetailDelegate.class), items);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Same check as onViewReady: with no ad id the navigator is dismissed. showAds below runs
        // in both cases.
        if (this.getAdsId() == -1) {
            AdsNavigator navigator = AdsNavigator.INSTANCE;
            AdsNavigator.dismissListener();
        }

        this.presenter.showAds(this.getAdsId(), this.getEateryId());
    }

    @Override
    public void onRetry() {
        AdsNavigator.openAdsUpPreview();
    }

    @Override
    public void onLoadMore() {
        // Swaps the shipping status section for the footerDecoration item, which is inherited from
        // the base class.
        this.adapter.updateItem(Reflection.getOrCreateKotlinClass(ShippingStatusItem.class), footerDecoration);
    }

    @Override
    public void clearShipperInfo() {
        // Clears the shipper info by putting the same footerDecoration item into that section.
        this.adapter.updateItem(Reflection.getOrCreateKotlinClass(ShipperInfoItem.class), footerDecoration);
    }

    @Override
    public void onEmpty() {
        ActionbarUser actionBar = this.getActionBar();
        if (actionBar != null) {
            // Hides the done button first, then reloads through onRefresh, which calls showAds
            // again.
            actionBar.setVisibleTitleDone(false);
        }

        this.onRefresh();
    }

    @Override
    public void onOrderDetail(CollectedOrder order) {
        // The shipper info section shows the order, with this fragment passed in as the item's
        // listener.
        this.adapter.updateItem(Reflection.getOrCreateKotlinClass(ShipperInfoItem.class), new ShipperInfoItem(order, this, this.requireContext(), true));
    }

    @Override
    public void onOrderCollected(CollectedOrder order) {
        // When an order is collected, the shipper info section holds a CancelOrderSummaryAdapter
        // for it instead of a ShipperInfoItem.
        this.adapter.updateItem(Reflection.getOrCreateKotlinClass(ShipperInfoItem.class), new CancelOrderSummaryAdapter(order));
    }

    @Override
    public void onOrderCancelled(CollectedOrder order) {
        // A cancelled order goes to the string-keyed section, the last one registered in
        // initAdapter, not to the ShipperInfoItem section.
        this.adapter.updateItem("SECTION_SHIPPER_DONE_ORDER", new ShipperInfoItem(order, this, this.requireContext(), true));
    }

    @Override
    public void onRatingClick(CollectedOrder order) {
    }

    @Override
    public void onOrderStatusChanged(OrderStatus status, String code) {
        this.adapter.updateItem(Reflection.getOrCreateKotlinClass(ShippingStatusItem.class), new ShippingStatusItem(status, code));
    }

    @Override
    public void onCallClick(String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in; for example, 12345 becomes
        // tel:12345. The user still has to place the call.
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNumber));
        this.startActivity(intent);
    }

    @Override
    public void onAvatarClick(String params) {
    }

    @Override
    public void onViewMapClick(CollectedOrder orderCode) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // Replaces whatever is in fragment_container with a map of the order, passing both the
            // order and its code. With no activity, nothing happens.
            FragmentNavigator3.replaceFragment(activity.getSupportFragmentManager(), OrderMapFragment.newInstance(orderCode, orderCode.getCode()), R.id.fragment_container);
        }

    }

    @Override
    public void onValueSelected(String sectionName) {
        // Selecting a value only forwards to the presenter's onViewDestroyed.
        this.presenter.onViewDestroyed();
    }

    @Override
    public void onEaterySelected(EaterySojuModel eatery, String sectionName) {
        // Rebuilds the preview section for the chosen eatery and section name, with this fragment
        // as the item's listener.
        this.adapter.updateItem(Reflection.getOrCreateKotlinClass(AdsPreviewItem.class), new AdsPreviewItem(eatery, sectionName, this));
    }

    @Override
    public void onClose() {
        this.showCancelAdNotification();
    }

    public final void showCancelAdNotification() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                HelpDialogFragment dialog = HelpDialogFragment.newInstance();
                // Shows a help dialog carrying the cancel-ad notification text. This is reached
                // through onClose.
                dialog.setText2(this.getString(R.string.txt_cancel_order_ad_notification));
                dialog.show(fragmentManager);
            }
        }
    }

    /**
     * Needs no fragment state and only dismisses through AdsNavigator.
     */
    public static final void onBackClicked() {
        AdsNavigator.dismissListener();
    }

    /**
     * Takes the fragment as an explicit argument because the method is static.
     */
    public static final void onDoneClicked(AdsUpFragment this$0) {
        this$0.showCancelDialog();
    }

    public AdsUpFragment() {
        // Creating the lazies here does not build the spacers yet. Each spacer is built on its
        // first get and reused after that.
        this.cardBackground$delegate = LazyKt.lazy(PrimaryBackground.INSTANCE);
        this.dividerBackground$delegate = LazyKt.lazy(SecondaryBackground.INSTANCE);
    }

    public static final class Companion {
        /**
         * The bundle becomes the arguments from which the lazy providers read ADS_ID and
         * EATERY_ID. A missing key gives -1 or 0.
         */
        public final AdsUpFragment newInstance(Bundle bundle) {
            AdsUpFragment fragment = new AdsUpFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
