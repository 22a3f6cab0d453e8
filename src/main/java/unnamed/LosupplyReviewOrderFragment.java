/*
 * Drives the review-and-checkout screen for a supplier order. The presenter from createPresenter
 * pushes dish, fee, promotion, payment and summary rows into the adapter through the show
 * callbacks, and actions in those rows call back into the presenter. Placing an order runs
 * onPlaceOrderClicked, then an optional unsupported-promotion dialog, then
 * requestLocationAndBluetoothPermissions and a location reading, and ends in
 * sendSensorInfoToPresenter. That method hands the latest accelerometer reading and the launch
 * sensor string to presenter.onTrackingDataReady. Screens it starts report back through
 * onActivityResult by request code, and every result also goes to LoPaySdk. Lifecycle pairs keep
 * shared state in step: onResume/onPause for the accelerometer, onStart/onStop for the isResumed
 * flag that gates many dialogs, and onViewReady/onDestroyView for the location client.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import lozi.loship_merchant.R;
import lozi.loship_merchant.fcm.tracking.event.screen.Screen;
import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.EstimateOrderFee;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.PromotionUnsupportedModel;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.losupply.EstimatedTimeModel;
import lozi.loship_merchant.models.order.OrderParam;
import lozi.loship_merchant.models.profile.ProfileModel;
import lozi.loship_merchant.screens.contacts.ContactLoshipActivity;
import lozi.loship_merchant.screens.lo_supply.losupply_add_more.LosupplyAddMoreActivity;
import lozi.loship_merchant.screens.lo_supply_order_detail.LoSupplyOrderDetailActivity;
import lozi.loship_merchant.screens.lo_supply_order_history.activity.LoSupplyOrderHistoryActivity;
import lozi.loship_merchant.screens.lo_supply_order_process.activity.LoSupplyOrderProcessActivity;
import lozi.loship_merchant.screens.lo_supply_order_process.review_order.invoice_screen.update.UpdateInvoiceActivity;
import lozi.loship_merchant.screens.lo_supply_order_process.review_order.payment.PaymentActivity;
import lozi.loship_merchant.screens.lo_supply_order_utilities.LosupplyUtilitiesActivity;
import lozi.loship_merchant.screens.merchant_switcher.activity.MerchantSwitcherActivity;
import lozi.loship_merchant.screens.promotion_picker.activity.PromotionPickerActivity;
import lozi.loship_merchant.widget.ActionBarMerchant;
import lozi.loship_merchant.widget.DashedLineView;
import lozi.loship_merchant.widget.ReviewOrderView;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;
import lozi.payment.payment_sdk.domain.entities.payments.card.PaymentCardFee;
import lozi.ship.model.ExtraFeesModel;

/**
 * Review screen for a supplier order. It shows dish, fee, promotion, payment and utility rows
 * through adapter. It collects location permission, Bluetooth permission and accelerometer data
 * before handing tracking data to the presenter.
 */
public class LosupplyReviewOrderFragment extends BaseCollectionFragment<DishShareView>
        implements OrderScreenView, View.OnClickListener,
        DishListener,
        SensorEventListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationHelper.LocationUpdateCallback, CartListener, PromotionListener,
        ViewClickListener, Refreshable, ReviewOrderView.OnViewAllClickListener, ReviewOrderView.OnOrderDetailClickListener,
        ReloadListener {

    /**
     * Argument key for the reorder flag. Only newReorderInstance sets it, so for fragments made by
     * newInstance, onCreate's getBoolean yields false.
     */
    private static final String REORDER = "REORDER";
    /**
     * One request code serves the runtime permission request, the app-settings screen and the
     * static location-settings check. Because of this, onRequestPermissionsResult handles the
     * location and BLUETOOTH_CONNECT answers under a single case.
     */
    private static final int GET_LOCATION_SETTING = 300;
    /**
     * Argument key for the caller's sensor string. When it is non-null, sendSensorInfoToPresenter
     * adds it after the live accelerometer reading.
     */
    private static final String SENSOR_INFO = "SENSOR_INFO";
    private static final String SUPPLIER_ID = "SUPPLIER_ID";
    /**
     * Request code for the promotion picker started in showPromotionProgress. An OK result makes
     * onActivityResult call presenter.onPromotionApplied.
     */
    private static final int REQUEST_BLUE = 111;

    public TextView totalPriceText;
    public ImageView promotionImage;
    public TextView promotionStatusText;
    public LinearLayout promotionContainer;
    public DashedLineView dashedLineView;
    public ImageButton removePromotionButton;
    public ActionBarMerchant actionBarMerchant;
    public TextView btnPlaceOrder;
    public ReviewOrderView reviewOrderView;
    /**
     * Row last built by showPromotionDiscount. showTotal updates this same object, so
     * showPromotionDiscount has to run before showTotal or the field is still null.
     */
    public PromotionDiscountItem promotionPresenter;
    public GoogleApiClient googleApiClient;
    public SensorManager sm;
    /**
     * Only the newest accelerometer event is kept. sensorInfoString reads its first three values
     * when tracking data is sent.
     */
    public SensorEvent lastSensorEvent;
    /**
     * Set by showDishes. When true, tapping place order shows the unsupported-promotion dialog
     * instead of starting the permission and location checks.
     */
    public Boolean isDishPromotionEnabled = false;
    /**
     * Refilled from userSession on every isPromotionUnsupported call, so it holds whatever the
     * last lookup read.
     */
    public List<PromotionUnsupportedModel> listPromotion;
    /**
     * Promotion code saved by showVoucher and inserted into the unsupported-promotion dialog text.
     * It stays empty until showVoucher runs.
     */
    public String titlePromotion = "";
    /**
     * True between onStart and onStop, not tied to onResume. Many dialog methods skip showing
     * while it is false, so no dialog is committed while the fragment isn't started.
     */
    public boolean isResumed;
    public LoshipPreferences userSession = LoshipPreferences.requireInstance();
    /**
     * Limits the BLUETOOTH_CONNECT request to once per fragment instance. Nothing resets it, so
     * later taps only ask for location.
     */
    public boolean bluetoothPermissionRequested = false;
    /**
     * Debounced through showTip. When it runs, it shows the no-time notice row and asks the
     * presenter for a new fee estimate.
     */
    public final Runnable mTrackingRunnable = this::reloadEstimatedFee;
    /**
     * Set to null in onDestroy after its callbacks are removed. showTip posts through it, so
     * showTip may only run before onDestroy.
     */
    public Handler mHandler = new Handler();

    /**
     * Builds the normal, non-reorder screen for a supplier. The id and sensor string travel in the
     * arguments bundle and are read back in onCreate and sendSensorInfoToPresenter.
     */
    public static LosupplyReviewOrderFragment newInstance(int id, String sensorInfo) {
        LosupplyReviewOrderFragment fragment = new LosupplyReviewOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SUPPLIER_ID, id);
        bundle.putString(SENSOR_INFO, sensorInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same arguments as newInstance plus REORDER=true, which onCreate passes to
     * presenter.initOrder as isReorder.
     */
    public static LosupplyReviewOrderFragment newReorderInstance(int id, String sensorInfo) {
        LosupplyReviewOrderFragment fragment = new LosupplyReviewOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SUPPLIER_ID, id);
        bundle.putString(SENSOR_INFO, sensorInfo);
        bundle.putBoolean(REORDER, true);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs through mTrackingRunnable. It first swaps the companion notice row to its no-time form
     * (null time, flag true), then asks the presenter for a new estimate. showEstimatedTime later
     * replaces that row with one that carries a time and flag false.
     */
    private void reloadEstimatedFee() {
        showPromotionPicker();
        presenter.estimateOrderFee();
    }

    /**
     * Action-bar back action. It only switches the presenter to its loading state, and returns
     * Unit because the listener is a Kotlin function type.
     */
    private Unit onBackWithLoading() {
        presenter.showLoading();
        return Unit.INSTANCE;
    }

    @Override
    public void showProgress() {
        // Hides the recent-orders view while loading. hideProgress and showOrders make it visible
        // again.
        reviewOrderView.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the accelerometer stops reporting while the
        // screen is paused. sm is assigned in onResume, which precedes any onPause.
        sm.unregisterListener(this);
    }

    @Override
    public void showEmptyBadge() {
        // Puts a zero-count badge row into the ItemBadge slot. showBadge uses the same slot with a
        // real number.
        adapter.putItem(ItemBadge.class, new EmptyBadgeItem(0, 0));
    }

    @Override
    public void showEateryProfile(EateryModel eatery, ProfileModel profile, boolean isOpeningHour) {
        // Uses putItem, whereas showEateryDetail uses replaceItem. Both fill the EateryProfileItem
        // slot with a row that calls back into this fragment.
        adapter.putItem(EateryProfileItem.class,
                new EateryProfileItem(eatery, profile, isOpeningHour, this));
    }

    @Override
    public void hideProgress() {
        reviewOrderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingDialog() {
        dismissDialog();
    }

    @Override
    public void showError3(String message) {
        actionBarMerchant.setTitle(message);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The action bar's back listener goes to onBackWithLoading, which only shows loading
        // through the presenter.
        actionBarMerchant.setBackListener(this::onBackWithLoading);
    }

    @Override
    public void showPromotion(PromotionModel promotion) {
        // Fills the promotion slot with a warning row whose flag is false (showVoucher uses true).
        // setEnabled(true) then switches the promotion bar to its picked look and shows the remove
        // button.
        adapter.replaceItem(PromotionDiscountItem.class, new PromotionWarningAdapter(promotion, this, false));
        setEnabled(true);
    }

    @Override
    public void showEmptyOrders() {
        Toast.makeText(getContext(), getResources().getString(R.string.item_toast_update_info_relative), Toast.LENGTH_LONG).show();
    }


    @Override
    public void showRetry() {
        // Adds a retry row in its own RetryItem slot.
        adapter.putItem(RetryItem.class, new RetryItem());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch matches a request code this fragment started: REQUEST_BLUE from
        // showPromotionProgress, 273 from openMerchantSwitcher, 308 from refresh and 123422 from
        // showPaymentMethod's web fragment. The branches are independent ifs, and the LoPaySdk
        // call at the end still receives each of these results.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BLUE && resultCode == Activity.RESULT_OK) {
            presenter.onPromotionApplied();
        }
        // Only an OK from the merchant switcher enables considerate mode; a cancel leaves the
        // presenter untouched.
        if (requestCode == 273 && resultCode == Activity.RESULT_OK) {
            presenter.enableConsiderateMode();
        }
        // 308 comes from refresh (the utilities row), and the summary is refreshed whatever the result code.
        if (requestCode == 308) {
            presenter.refreshOrderSummary();
        }
        // The loading dialog is dismissed in both cases. For the web payment, a cancel resets the
        // placing state. Any other result code reads the RESULT_TRANSACTION extra and submits it,
        // so a non-cancel result is expected to carry data.
        if (requestCode == 123422) {
            dismissDialog();
            if (resultCode == Activity.RESULT_CANCELED) {
                presenter.resetPlacingOrder();
            } else {
                String url = data.getStringExtra("RESULT_TRANSACTION");
                presenter.onPaymentCodeSubmitted(url);
            }
        }
        // Runs for every result, so the payment SDK sees each one. Its onStart resets the placing
        // state and closes the loading dialog, and onEvent forwards the category string.
        LoPaySdk.getInstance().handleActivityResult(requestCode, resultCode, data, new AnalyticsListener() {
            @Override
            public void onStart() {
                presenter.resetPlacingOrder();
                dismissDialog();
            }

            @Override
            public void onEvent(String category, String extra) {
                // A paid result names its transaction first, as for the contract payment.
                presenter.onPaymentCodeSubmitted(category);

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subscribes the presenter to events before the base class inflates the view.
        presenter.subscribeToEvents();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void showDistance(double distance) {
        // The resource's %s is filled with the value passed as distance, formatted as a price (not
        // as a length), in black_33 with the app typeface.
        SpannableStringBuilder description = new SpannableStringBuilder(getString(R.string.content_popup_warning_free_ship));
        SpanBuilder.of(description)
                .format("%s", CurrencyFormatter.formatPrice(distance))
                .setColor(ResourceUtils2.getColor(R.color.black_33))
                .setTypeface(KeyboardUtils.INSTANCE.getTypeface(ResourceUtils2.getAppContext()))
                .build();

        MessageDialogFragment dialog = MessageDialogFragment.newInstance();
        dialog.setStyledTitle(description);
        dialog.setSubtitle(getString(R.string.title_popup_warning_free_ship));
        // The left button has an empty action. The right button goes to
        // presenter.onPlaceOrderClicked through onPlaceOrderConfirmed.
        dialog.setLeftButton(getString(R.string.general_action_back), () -> {
        });
        dialog.setRightButton(getString(R.string.action_continue_popup_warning_free_ship), this::onPlaceOrderConfirmed);

        // The dialog is always built but is shown on the child fragment manager only while
        // isResumed is true.
        if (isResumed) {
            dialog.show(getChildFragmentManager(), dialog.getTag());
        }
    }


    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only GET_LOCATION_SETTING is handled, because requestLocationAndBluetoothPermissions
        // asks for location and BLUETOOTH_CONNECT together under that code. Nothing here continues
        // the order; a later place-order tap re-runs the checks.
        switch (requestCode) {
            case GET_LOCATION_SETTING:
                // If location is still not granted and there is no rationale to show, the
                // allow-GPS dialog appears; its button opens the app's settings page.
                if (!LocationHelper.hasLocationPermission(getActivity()) &&
                        !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    showAllowGpsDialog();
                }
                // BLUETOOTH_CONNECT may be absent from the answer, since it is only requested on
                // API S and up and once per instance. Its index is therefore searched for, and -1
                // means the Bluetooth step is skipped.
                int index = -1;
                for (int i = 0; i < permissions.length; i++) {
                    if (permissions[i].equals(Manifest.permission.BLUETOOTH_CONNECT)) {
                        index = i;
                        break;
                    }
                }

                if (index != -1) {
                    // A denial with no rationale to show is stored in userSession, which
                    // requestLocationAndBluetoothPermissions reads on later requests.
                    int grant = grantResults[index];
                    if (grant == PackageManager.PERMISSION_DENIED &&
                            !PermissionHelper.shouldShowRationale(requireContext(), Manifest.permission.BLUETOOTH_CONNECT)) {
                        userSession.setAskBluetoothPermissionBefore(true);
                    }
                }
                break;
        }
    }

    @Override
    public void initData() {
        // After the base data load, the presenter first estimates the fee, then reloads the
        // payment method.
        super.initData();
        presenter.estimateOrderFee();
        presenter.onPaymentMethodChanged();
    }

    @Override
    public void showPaymentOptions(ConfirmImageDialog warningLinkSheetDialog) {
        warningLinkSheetDialog.show(getFragmentManager(), "ZALOAPP");
    }


    @Override
    public void openMerchantSwitcher() {
        // A host activity is needed both for the intent and for the slide transition.
        if (getActivity() == null) {
            return;
        }
        // Started for result with code 273; onActivityResult reacts only to RESULT_OK.
        startActivityForResult(MerchantSwitcherActivity.createIntentWithReviewFlag(getActivity(), true, true), 273);
        getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The sensor manager is fetched again on each resume. SENSOR_DELAY_NORMAL keeps the event
        // rate low, and onSensorChanged stores each event.
        sm = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        sm.registerListener(this, sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onLocationReceived(Location location) {
        // A null location is ignored and the loading dialog stays up. A real one closes the dialog
        // shown by requestLocationAndBluetoothPermissions and sends tracking data. That step
        // re-checks the permission and whether location is on.
        if (location != null) {
            dismissDialog();
            sendSensorInfoToPresenter();
        }
    }

    /** The checkout waits for the fix itself (onLocationReceived); a request under way needs nothing. */
    @Override
    public void onLocationRequested() {
    }

    @Override
    public void onBack() {
        // The right button closes the loading dialog and re-enables the place-order button through
        // onCancelLoSupplyOrder.
        if (isResumed) {
            MessageDialogFragment dialog = MessageDialogFragment.newInstance();
            dialog.setTitle(getString(R.string.fragment_orders_readyToPickUpError));
            dialog.setRightButton(getString(R.string.general_action_understand_1), this::onCancelLoSupplyOrder);
            dialog.show(getFragmentManager(), "dialog_warning_requesting_withdraw");
        }
    }

    @Override
    public void showExtraFees(List<ExtraFeesModel> extraFees) {
        // Adds one ExtraFeeItem per fee model into the ExtraFeeBase slot, keeping list order.
        adapter.addItems(ExtraFeeBase.class, buildExtraFeeItems(extraFees));
    }

    @Override
    public void showDiscount(PromotionModel promotion) {
        // The resource's %s is replaced with the promotion code in black. The right button drops
        // the promotion through presenter.clearPromotion.
        SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.dialog_promotionCode_minimum_disable));
        SpanBuilder.of(builder)
                .format("%s", promotion.getCode())
                .setColor(ResourceUtils2.getColor(R.color.black))
                .build();
        MessageDialogFragment dialog = MessageDialogFragment.newInstance();
        dialog.setStyledTitle(builder);
        dialog.setSubtitle(getString(R.string.dialog_promotionCode_minimum_disable_title));
        dialog.setLeftButton(getString(R.string.general_action_back), () -> {
        });
        dialog.setRightButton(getString(R.string.general_action_continue_without_code), this::onCancelPromotion);

        // isResumed is checked here and again inside showReviewOrderDialog, which also requires a
        // fragment manager.
        if (isResumed) {
            showReviewOrderDialog(dialog);
        }
    }

    @Override
    public void finishView() {
        // Notifies the shared EateryUseCase that dish selection is done; this screen itself stays
        // open.
        EateryUseCase.getSharedInstance().notifyFinishSelectDish();
    }

    @Override
    public void showPaymentMethod(String url, PaymentMethodName paymentMethodName) {
        // The payment web page returns through onActivityResult with request code 123422, where
        // cancel and success are told apart.
        addFragmentForResult(PaymentWebFragment.newInstance(url, paymentMethodName), 123422, "WEB_PAY");
    }

    @Override
    public void showInfo(String zaloaccesstoken, PaymentListener response) {
        // The return scheme follows the host activity. The order-detail host gets its scheme, and
        // the order-process host gets its own because the second check overrides the first. Any
        // other host passes an empty string.
        if (getActivity() != null) {
            String schemes;
            if (getActivity() instanceof LoSupplyOrderDetailActivity) {
                schemes = "loshipmerchant://losupplyorderdetail";
            } else {
                schemes = "";
            }

            if (getActivity() instanceof LoSupplyOrderProcessActivity) {
                schemes = "loshipmerchant://losupplyorderprocess";
            }
            PaymentSdk.startPayment(getActivity(), zaloaccesstoken, schemes, response);
        }
    }

    @Override
    public void showNoNetwork() {
        // The positive button turns the invoice on through the presenter; the negative one only
        // returns Unit.
        ConfirmDialog dialogTurnOnInvoice = ConfirmDialog.newInstance();
        dialogTurnOnInvoice.setTitle(getString(R.string.allow_turn_on_invoice));
        dialogTurnOnInvoice.setDescription(getString(R.string.allow_turn_on_invoice_des));
        dialogTurnOnInvoice.setPositiveButton(getString(R.string.allow_turn_on_invoice_positive), this::onTurnOnInvoiceClicked);
        dialogTurnOnInvoice.setNegativeButton(getString(R.string.actionbar_back), () -> Unit.INSTANCE);
        dialogTurnOnInvoice.show(getFragmentManager(), "showDialogTurnOnInvoice");
    }

    @Override
    public void hideNoNetwork() {
        // Back finishes the host activity, and try again calls presenter.refreshShippingFee
        // through onSupplierReloadRequested. The dialog is shown only while isResumed is true.
        FailedFeeDialog dialog = FailedFeeDialog.newInstance();
        dialog.setTitle(ResourceUtils2.getString(R.string.title_dialog_failed_get_fee_from_server));
        dialog.setDescription(ResourceUtils2.getString(R.string.content_dialog_failed_get_fee_from_server));
        dialog.setNegativeButton(ResourceUtils2.getString(R.string.name_button_back_dialog_failed_get_fee_from_server), this::onFinishClicked);
        dialog.setPositiveButton(ResourceUtils2.getString(R.string.name_button_try_againt_dialog_failed_get_fee_from_server), this::onRetryFeeClicked);
        if (isResumed) {
            dialog.show(getFragmentManager(), dialog.getTag());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Marks the fragment as started so gated dialogs may be shown; onStop clears the flag.
        isResumed = true;
    }

    @Override
    public void refresh2() {
        // The right button asks the presenter for the withdraw status. The left button closes the
        // loading dialog and re-enables the place-order button.
        if (isResumed) {
            MessageDialogFragment dialog = MessageDialogFragment.newInstance();
            dialog.setTitle(getString(R.string.content_dialog_warning_requesting_withdraw));
            dialog.setTextStyle(Typeface.BOLD);
            dialog.setRightButton(getString(R.string.action_confirm_cancel_request_withdraw), this::onConfirmCancelWithdraw);
            dialog.setTextSize(ResourceUtils2.getResources().getDimension(R.dimen.text_size_nano));
            dialog.setLeftButton(getString(R.string.actionbar_back), this::onCancelWithdrawBack);
            dialog.show(getFragmentManager(), "dialog_warning_requesting_withdraw");
        }
    }

    private void openAddMore(int condition) {
        // The click is logged before the host check, so the event is recorded even when there is
        // no activity to start from.
        AnalyticsTracker2.logEvent(new Screen.LoSupplyScreen.OrderReviewScreen().onClickAddMore());
        if (getActivity() != null) {
            startActivity(LosupplyAddMoreActivity.createIntent(getActivity(), condition));
        }
    }

    @Override
    public boolean onBackPressed() {
        // Puts the presenter in its loading state before the base class decides whether back is
        // consumed.
        presenter.showLoading();
        return super.onBackPressed();
    }


    @Override
    public void reload() {
        super.reload();
        // After the base reload, refreshes the eatery and promotion through the presenter.
        presenter.refreshEateryAndPromotion();
    }

    @Override
    public void onDestroy() {
        // Pending estimate reloads are removed before the handler is dropped, so none of them runs
        // after destruction.
        mHandler.removeCallbacks(mTrackingRunnable);
        mHandler = null;
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Cleared before super.onStop, so dialog methods called during the stop already see the
        // fragment as not started.
        isResumed = false;
        super.onStop();
    }

    @Override
    public void showPromotionDiscount(PromotionModel lastAppliedPromotion, double discount) {
        // Kept in promotionPresenter so that showTotal can update this same instance later.
        promotionPresenter = new PromotionDiscountItem(lastAppliedPromotion, discount, this);
        adapter.putItem(PromotionDiscountItem.class, promotionPresenter);
    }

    @Override
    public void showConfirm(int code, String title, String description) {
        if (getActivity() == null) {
            return;
        }
        // The dialog's button opens contact support. The dialog is shown under this fragment's
        // tag, and only when the fragment is started and has a fragment manager.
        PopupErrorDialog dialog = PopupErrorDialog.newInstance(title, code, description, null);
        dialog.setListener(this::openContactSupport);
        if (isResumed && getFragmentManager() != null) {
            dialog.show(getFragmentManager(), getTag());
        }
    }

    @Override
    public void onReload() {
        // Shown without an isResumed check.
        DivideOrderDialogFragment divideOrdersDialog = new DivideOrderDialogFragment();
        divideOrdersDialog.show(getFragmentManager(), "divide_order_dialog");
    }

    @Override
    public void showDish(DishModel dishModel) {
        if (getActivity() == null){
            return;
        }

        // With no back stack the host activity finishes and BACK_TO_LOSUPPLY_FRAGMENT is posted
        // with the dish id paired with 0. Otherwise the back stack pops and nothing is posted.
        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() == 0) {
            getActivity().finish();
            EventBus.getInstance().post(new ValueEvent<>("BACK_TO_LOSUPPLY_FRAGMENT",
                    new Pair<>(dishModel.getId(), 0)));
        } else {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * getActivity() is not checked here, so the fragment must be attached when this is called.
     */
    public final void finishActivity() {
        getActivity().finish();
    }

    /**
     * Reads the unsupported list from userSession on each call and compares names with exact,
     * case-sensitive equals. For example, name "A" against a list holding only "a" returns false.
     * An empty list returns false.
     */
    public boolean isPromotionUnsupported(String name) {
        listPromotion = userSession.getPromotionUnsupported();
        for (PromotionUnsupportedModel model : listPromotion) {
            if (name.equals(model.getName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDishEdited(DishModel item) {
        // Dish edits go to the presenter's dish detail. Removals go to presenter.showDishShare
        // rather than deleting rows here.
        presenter.showDishDetail(item);
    }

    @Override
    public void onDishRemoved(DishModel item) {
        presenter.showDishShare(item);
    }

    @Override
    public void onClick(View v) {
        // Place order runs the local checks in onPlaceOrderClicked. The promotion bar and its
        // remove button go straight to the presenter.
        switch (v.getId()) {
            case R.id.btn_place_order:
                onPlaceOrderClicked();
                break;
            case R.id.ll_container_promotion:
                presenter.showPromotionPicker();
                break;
            case R.id.btn_remove_promotion:
                presenter.clearPromotion();
                break;
        }
    }

    @Override
    public void onPromotionDeleted() {
        presenter.clearPromotion();
    }

    @Override
    public void clearPromotion() {
        // Restores the place-order button after showLoadError greyed it out. The back and withdraw
        // dialogs also use it for that.
        btnPlaceOrder.setEnabled(true);
        btnPlaceOrder.setClickable(true);
        btnPlaceOrder.setBackgroundResource(R.drawable.sl_red_radius);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only the reference is kept; sensorInfoString reads it when tracking data is built.
        lastSensorEvent = event;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void initAdapter() {
        // Dish rows are keyed by the string DishItem2.class.toString() rather than by the class.
        // syncOrderItemViews and refreshItemAt use the same string key.
        removeItemType(EateryProfileItem.class);
        removeItemType(MessageItem.class);
        removeItemType(RetryItem.class);
        removeItemType(DishItem2.class.toString());
        removeItemType(CountdownItem.class);
        removeItemType(FeeEstimateItem.class);
        removeItemType(ExtraFeeBase.class);
        removeItemType(ExtraFeeHeaderItem.class);
        removeItemType(ItemBadge.class);
        removeItemType(PromotionDiscountItem.class);
        removeItemType(CompanionShippingNotice.class);
        removeItemType(PaymentMethodAdapter2.class);
        removeItemType(SupplyUtilityItem.class);
    }

    @Override
    public void onDishSelected(DishModel dish) {
        // Builds a one-button max-stock dialog; the selected dish itself is not used.
        String title = ResourceUtils2.getString(R.string.dialog_max_stock_title);
        String description = ResourceUtils2.getString(R.string.dialog_max_stock_description);
        String actButton = ResourceUtils2.getString(R.string.general_action_understand_1);
        SpannableStringBuilder builder = new SpannableStringBuilder(description);
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance();
        confirmDialog.setTitle(title);
        confirmDialog.setDescription(builder);
        confirmDialog.setPositiveButton(actButton, () -> Unit.INSTANCE);
        confirmDialog.show(getFragmentManager(), ConfirmDialog.class.getSimpleName());
    }

    @Override
    public void showEateryDetail(EateryModel eatery, ProfileModel profile, boolean isOpenTime) {
        // Uses replaceItem for the profile row, whereas showEateryProfile uses putItem.
        adapter.replaceItem(EateryProfileItem.class,
                new EateryProfileItem(eatery, profile, isOpenTime, this));
    }

    @Override
    public void onRefresh() {
        // A one-button dialog with the quantity variant of the max-stock text. It is shown only
        // when a fragment manager exists.
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance();
        String description = ResourceUtils2.getString(R.string.dialog_max_stock_description_with_quantity);
        String actButton = ResourceUtils2.getString(R.string.general_action_understand_1);
        confirmDialog.setDescription(description);
        confirmDialog.setPositiveButton(actButton, () -> Unit.INSTANCE);
        if (getFragmentManager() != null) {
            confirmDialog.show(getFragmentManager(), ConfirmDialog.class.getSimpleName());
        }
    }

    @Override
    public void showServiceFee(double distance) {
        // Returns before building anything when the fragment is not started. showDistance, by
        // contrast, builds the dialog first and checks at show time.
        if (!isResumed) {
            return;
        }
        SpannableStringBuilder description = new SpannableStringBuilder(getString(R.string.content_popup_warning_free_ship_not_first_milestone));
        SpanBuilder.of(description)
                .format("%s", CurrencyFormatter.formatPrice(distance))
                .setColor(ResourceUtils2.getColor(R.color.black_33))
                .setTypeface(KeyboardUtils.INSTANCE.getTypeface(ResourceUtils2.getAppContext()))
                .build();
        MessageDialogFragment dialog = MessageDialogFragment.newInstance();
        dialog.setStyledTitle(description);
        dialog.setSubtitle(getString(R.string.title_popup_warning_free_ship_not_first_milestone));
        dialog.setLeftButton(getString(R.string.general_action_back), () -> {
        });
        // Continue goes to presenter.onPlaceOrderClicked through onContinueWarningShipping.
        dialog.setRightButton(getString(R.string.action_continue_popup_warning_shipping_fee_discount), this::onContinueWarningShipping);

        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    @Override
    public void onViewReady(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewReady(view, container, savedInstanceState);
        // Clears any click listener on the root view.
        view.setOnClickListener(null);
        totalPriceText = view.findViewById(R.id.tv_total_price);
        promotionImage = view.findViewById(R.id.img_promotion);
        promotionStatusText = view.findViewById(R.id.tv_promotion_status);
        promotionContainer = view.findViewById(R.id.ll_container_promotion);
        dashedLineView = view.findViewById(R.id.v_dash_line);
        removePromotionButton = view.findViewById(R.id.btn_remove_promotion);
        actionBarMerchant = view.findViewById(R.id.action_bar);
        btnPlaceOrder = view.findViewById(R.id.btn_place_order);
        reviewOrderView = view.findViewById(R.id.v_review_order);
        // The place-order button, the remove button and the promotion bar all route to onClick.
        view.findViewById(R.id.btn_place_order).setOnClickListener(this);
        removePromotionButton.setOnClickListener(this);
        promotionContainer.setOnClickListener(this);
        // Starts the promotion bar in its disabled grey state until the presenter reports a
        // promotion.
        showSuccess();
        View loading = view.findViewById(R.id.rll_loading);
        // Builds the location client for each view, with this fragment as both connection callback
        // and failure listener, and connects it right away. onDestroyView disconnects it.
        // requestLocationAndBluetoothPermissions and enableLocationSettings pass it to
        // LocationHelper.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(Objects.requireNonNull(getActivity()));
        builder.addApi(LocationServices.API);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        googleApiClient = builder.build();
        googleApiClient.connect();
    }

    @Override
    public void onDestroyView() {
        // Null if onViewReady never ran.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        super.onDestroyView();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    /**
     * Connection state changes need no handling here; LocationHelper is given the client directly
     * when settings are checked.
     */
    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void closeView() {
    }

    @Override
    public DishShareView createPresenter() {
        // Every presenter call in this class goes to this CheckoutPresenter, which is bound to
        // this fragment as its view.
        return new CheckoutPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_supply_review_order;
    }

    @Override
    public void showAddress(String message) {
        // Appends the given message to the place-order error text and shows it as a toast.
        showToast(getString(R.string.message_error_place_order) + " error: " + message);
    }

    @Override
    public boolean isRefreshEnabled() {
        // Pull-to-refresh stays on; reload then refreshes the eatery and promotion.
        return true;
    }

    @Override
    public void showLoadError() {
        // Greys out and disables the place-order button; clearPromotion reverses this.
        btnPlaceOrder.setEnabled(false);
        btnPlaceOrder.setClickable(false);
        btnPlaceOrder.setBackgroundResource(R.drawable.bg_gray_radius);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Both states leave the bar clickable and use the same colours; only the text, icon and
        // remove-button visibility differ. showSuccess is the separate disabled, white-on-grey
        // state.
        if (enabled) {
            promotionContainer.setEnabled(true);
            promotionContainer.setBackgroundResource(R.drawable.bg_white_border_radius_10);
            promotionStatusText.setTextColor(getResources().getColor(R.color.black_33));
            promotionStatusText.setText(getString(R.string.fragment_supply_review_order_promotion_picked));
            promotionImage.setImageResource(R.drawable.ic_promotion_picked);
            dashedLineView.setLineColor(ResourceUtils2.getColor(R.color.black_33));
            removePromotionButton.setVisibility(View.VISIBLE);
        } else {
            promotionContainer.setEnabled(true);
            promotionContainer.setBackgroundResource(R.drawable.bg_white_border_radius_10);
            promotionStatusText.setTextColor(getResources().getColor(R.color.black_33));
            promotionStatusText.setText(getString(R.string.fragment_supply_review_order_promotion_none));
            promotionImage.setImageResource(R.drawable.ic_promotion_lo_supply);
            dashedLineView.setLineColor(ResourceUtils2.getColor(R.color.black_33));
            removePromotionButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTitle(String title) {
        // Publishes the title as an order-detail event instead of setting it on this screen.
        EventPublisher.publishShowOrderDetail(title);
    }

    @Override
    public void showMessage(String message) {
        // Adds a message row that calls back into this fragment.
        adapter.putItem(MessageItem.class, new MessageItem(message, true, this));
    }

    @Override
    public void dismiss() {
        Toast.makeText(getContext(), getResources().getString(R.string.message_error_system), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showBadge(int number) {
        adapter.putItem(ItemBadge.class, new ItemBadge(number));
    }

    @Override
    public void onViewAllClick() {
        // A host activity is needed both for the intent and for the slide transition.
        if (getActivity() == null) {
            return;
        }
        startActivity(new Intent(getActivity(), LoSupplyOrderHistoryActivity.class));
        getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void showOrderSummary(boolean containsVatDish, boolean shouldShowAdditionalLozi, int vatPercent, String additionalLoziNote, String orderNote, Boolean sellerDeleteSelectedDish) {
        // Replaces the utility row with the VAT, extra-note and order-note values. Its clicks come
        // back to this fragment as the ViewClickListener.
        SupplyUtilityItem item = new SupplyUtilityItem(getContext(), containsVatDish, shouldShowAdditionalLozi, vatPercent, additionalLoziNote, orderNote, this, sellerDeleteSelectedDish);
        adapter.replaceItem(SupplyUtilityItem.class, item);
    }

    private void onFinishClicked() {
        finishActivity();
    }

    private void onRetryFeeClicked() {
        onSupplierReloadRequested();
    }

    @Override
    public void onOrderDetailClick(String orderCode) {
        // Hands the order code to presenter.sendMessageToEatery.
        presenter.sendMessageToEatery(orderCode);
    }

    @Override
    public void showTip() {
        // Clearing every pending callback and then posting after 500 ms merges bursts. For
        // example, three calls 100 ms apart run reloadEstimatedFee once, 500 ms after the last
        // call. removeCallbacksAndMessages(null) also drops anything else posted on this handler.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacks(mTrackingRunnable);
        mHandler.postDelayed(mTrackingRunnable, 500);
    }

    @Override
    public void showDialog(int errorCode, String message, String data) {
        // Code 400432 skips the message lookup and shows refresh2's withdraw warning. For other
        // codes, an empty lookup falls back to a toast with the raw code; 400127, for example,
        // maps to "" and becomes a toast. A code with a message gets the popup, whose button opens
        // contact support.
        String msgReturnCode = errorCodeMessage(errorCode);
        if (errorCode == 400432) {
            refresh2();
        } else {
            if (msgReturnCode.isEmpty()) {
                showPlaceOrderCodeError(errorCode);
            } else {
                PopupErrorDialog dialog = PopupErrorDialog.newInstance(msgReturnCode, errorCode, data, message);
                dialog.setListener(this::onContactSupportClicked);
                if (isResumed) {
                    dialog.show(getFragmentManager(), dialog.getTag());
                }
            }
        }
    }

    @Override
    public void showCountdown(int condition) {
        // The countdown row's action opens add-more with the same condition.
        adapter.putItem(CountdownItem.class, new CountdownItem(() -> openAddMore(condition)));
    }

    @Override
    public void updateOrderParam(double eateryLat, double eateryLng, OrderParam orderParamSelectedAddress) {
        // Only the eatery coordinates reach the payment SDK; the selected-address param is not
        // used here.
        LoPaySdk.getInstance().startPayment(getActivity(), eateryLat, eateryLng);
    }

    @Override
    public void showTotal(double totalPrice) {
        // promotionPresenter must already be set by showPromotionDiscount. The row at index 0 of
        // the promotion slot is replaced with it.
        promotionPresenter.showAmount(totalPrice);
        adapter.updateItem(PromotionDiscountItem.class, 0, promotionPresenter);
    }

    @Override
    public void showItemCount(int pos) {
        // Removes the promotion row at the given position.
        adapter.removeItem(PromotionDiscountItem.class, pos);
    }

    @Override
    public void showVoucher(PromotionModel promotion) {
        // Records the code for the unsupported-promotion dialog and puts in a warning row with
        // flag true.
        titlePromotion = promotion.getCode();
        adapter.replaceItem(PromotionDiscountItem.class, new PromotionWarningAdapter(promotion, this, true));
    }

    @Override
    public void showFee(PaymentFeeMethod mPaymentFeeModel, PaymentCardFee paymentCardFeeModel, boolean moveAllTransactionFees) {
        // Payment row: confirm opens PaymentActivity, while dismiss and cancel do nothing.
        PaymentMethodAdapter2 paymentItem = new PaymentMethodAdapter2(mPaymentFeeModel, paymentCardFeeModel, false, false, new Callback2() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onConfirm() {
                startActivity(PaymentActivity.createIntent(getActivity()));
            }

            @Override
            public void onCancel() {

            }
        });
        adapter.putItem(PaymentMethodAdapter2.class, paymentItem);
    }

    @Override
    public void showFeeEstimate(EstimateOrderFee fee, boolean freeShippingEligible, double milestoneMinimumTotal, boolean isSupportCompanion) {
        // The presenter hands the loaded fee (with its distance in km), then the free-shipping terms.
        FeeEstimateItem feeEstimateItem = new FeeEstimateItem(fee, fee != null, fee == null ? 0 : fee.getDistance(), isSupportCompanion);
        adapter.putItem(FeeEstimateItem.class, feeEstimateItem);
    }

    @Override
    public void showEstimatedTime(EstimatedTimeModel estimatedTime) {
        // Replaces the notice with the real estimated time and flag false, ending the no-time
        // state set by showPromotionPicker.
        adapter.replaceItem(CompanionShippingNotice.class, new CompanionShippingNotice(estimatedTime, this, false));
    }

    @Override
    public void showEstimateFee() {
        // Same leave-screen rule as showDish, but without posting an event: finish the host when
        // the back stack is empty, otherwise pop it.
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            if (getActivity().getSupportFragmentManager().getBackStackEntryCount() == 0) {
                getActivity().finish();
            }
            else {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two factories always set arguments. A supplier id of 0, which is also getInt's
        // default when the key is absent, skips initOrder.
        int supplierId = getArguments().getInt(SUPPLIER_ID);
        String sensorInfo = getArguments().getString(SENSOR_INFO);
        boolean isReorder = getArguments().getBoolean(REORDER);
        if (supplierId != 0) {
            presenter.initOrder(supplierId, sensorInfo, isReorder);
        }
    }

    @Override
    public void showDishes(List<DishModel> data, boolean isSupportDish) {
        // Stored before the rows are built, so onPlaceOrderClicked sees the current value.
        isDishPromotionEnabled = isSupportDish;
        syncOrderItemViews(buildDishItems(data, isSupportDish));
    }

    @Override
    public void showStatus(String code, int status) {
        if (getActivity() == null) {
            return;
        }
        // Opens the order-detail screen for the given code and status.
        startActivity(LoSupplyOrderDetailActivity.createOrderIntent(getActivity(), status, code));
    }

    @Override
    public void showPromotionProgress(PromotionModel promotion, int distance, int checkPromotionTransport) {
        // The promotion argument is not passed on; distance and the transport check go to the
        // picker. Its OK result returns under REQUEST_BLUE.
        startActivityForResult(PromotionPickerActivity.createIntent(getActivity(), distance, checkPromotionTransport), REQUEST_BLUE);
    }

    public final void sendSensorInfoToPresenter() {
        // Re-checks the permission and that location is on; if either fails, nothing is sent and
        // nothing is shown. The list holds the live reading first, e.g. "0.1,9.8,0.2", then the
        // argument string when present. Before any accelerometer event it starts with "0.0".
        if (LocationHelper.hasLocationPermission(getActivity()) && LocationHelper.isLocationEnabled(getContext())) {
            List<String> bundles = new ArrayList<>();
            bundles.add(sensorInfoString());
            if (getArguments().getString(SENSOR_INFO) != null) {
                bundles.add(getArguments().getString(SENSOR_INFO));
            }
            presenter.onTrackingDataReady(bundles);
        }
    }

    @Override
    public void showEmptyCart() {
        // The positive button opens the invoice update screen with argument 0; the negative one
        // only returns Unit.
        ConfirmDialog dialogTurnOnInvoice = ConfirmDialog.newInstance();
        dialogTurnOnInvoice.setTitle(getString(R.string.invoice_invalid_title));
        dialogTurnOnInvoice.setDescription(getString(R.string.invoice_invalid_des));
        dialogTurnOnInvoice.setPositiveButton(getString(R.string.invoice_invalid_positive), () -> openUpdateInvoice());
        dialogTurnOnInvoice.setNegativeButton(getString(R.string.actionbar_back), () -> Unit.INSTANCE);
        dialogTurnOnInvoice.show(getFragmentManager(), "showDialogInvalidInvoice");
    }

    @Override
    public void onDismiss() {
        // Shows a one-button dialog with the dialog_on_coming text, only when a fragment manager
        // exists.
        if (getFragmentManager() != null) {
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance();
            String description = ResourceUtils2.getString(R.string.dialog_on_coming);
            String actButton = ResourceUtils2.getString(R.string.general_action_understand_1);
            confirmDialog.setDescription(description);
            confirmDialog.setPositiveButton(actButton, () -> Unit.INSTANCE);
            confirmDialog.show(getFragmentManager(), ConfirmDialog.class.getSimpleName());
        }
    }

    @Override
    public void refresh() {
        // The utilities screen returns under 308, after which onActivityResult refreshes the
        // summary whatever the result.
        if (getActivity() == null) {
            return;
        }
        startActivityForResult(LosupplyUtilitiesActivity.createIntent(getActivity()), 308);
        getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void showSuccess() {
        // Disabled grey state with white text and icon; setEnabled moves the bar out of it.
        promotionContainer.setEnabled(false);
        promotionContainer.setBackgroundResource(R.drawable.bg_gray_cb_border_radius_10);
        promotionStatusText.setTextColor(getResources().getColor(R.color.white));
        promotionStatusText.setText(getString(R.string.fragment_supply_review_order_promotion_none));
        promotionImage.setImageResource(R.drawable.ic_promotion_lo_supply_white);
        dashedLineView.setLineColor(ResourceUtils2.getColor(R.color.white));
        removePromotionButton.setVisibility(View.GONE);
    }

    @Override
    public void forwardToPresenter(String note) {
        // Passes the note to the presenter.
        presenter.setNote(note);
    }

    /**
     * Maps a server error code to its message string. Unknown codes and the explicit 400200 and
     * 400127 cases return an empty string, which showDialog treats as having no message. Code
     * 400438 reuses the 400437 string.
     */
    public final String errorCodeMessage(int errCode) {
        String msg = "";
        switch (errCode) {
            case 400001:
                msg = ResourceUtils2.getString(R.string.err_code_400001);
                break;
            case 400100:
                msg = ResourceUtils2.getString(R.string.err_code_400100);
                break;
            case 400133:
                msg = ResourceUtils2.getString(R.string.err_code_400133);
                break;
            case 400135:
                msg = ResourceUtils2.getString(R.string.err_code_400135);
                break;
            case 400101:
                msg = ResourceUtils2.getString(R.string.err_code_400101);
                break;
            case 400102:
                msg = ResourceUtils2.getString(R.string.err_code_400102);
                break;
            case 400200:
            case 400127:
                break;
            case 400103:
                msg = ResourceUtils2.getString(R.string.err_code_400103);
                break;
            case 400104:
                msg = ResourceUtils2.getString(R.string.err_code_400104);
                break;
            case 400105:
                msg = ResourceUtils2.getString(R.string.err_code_400105);
                break;
            case 400106:
                msg = ResourceUtils2.getString(R.string.err_code_400106);
                break;
            case 400107:
                msg = ResourceUtils2.getString(R.string.err_code_400107);
                break;
            case 400108:
                msg = ResourceUtils2.getString(R.string.err_code_400108);
                break;
            case 400109:
                msg = ResourceUtils2.getString(R.string.err_code_400109);
                break;
            case 400110:
                msg = ResourceUtils2.getString(R.string.err_code_400110);
                break;
            case 400111:
                msg = ResourceUtils2.getString(R.string.err_code_400111);
                break;
            case 400112:
                msg = ResourceUtils2.getString(R.string.err_code_400112);
                break;
            case 400113:
                msg = ResourceUtils2.getString(R.string.err_code_400113);
                break;
            case 400114:
                msg = ResourceUtils2.getString(R.string.err_code_400114);
                break;
            case 400115:
                msg = ResourceUtils2.getString(R.string.err_code_400115);
                break;
            case 400116:
                msg = ResourceUtils2.getString(R.string.err_code_400116);
                break;
            case 400117:
                msg = ResourceUtils2.getString(R.string.err_code_400117);
                break;
            case 400118:
                msg = ResourceUtils2.getString(R.string.err_code_400118);
                break;
            case 400119:
                msg = ResourceUtils2.getString(R.string.err_code_400119);
                break;
            case 400120:
                msg = ResourceUtils2.getString(R.string.err_code_400120);
                break;
            case 400121:
                msg = ResourceUtils2.getString(R.string.err_code_400121);
                break;
            case 400122:
                msg = ResourceUtils2.getString(R.string.err_code_400122);
                break;
            case 400123:
                msg = ResourceUtils2.getString(R.string.err_code_400123);
                break;
            case 400124:
                msg = ResourceUtils2.getString(R.string.err_code_400124);
                break;
            case 400125:
                msg = ResourceUtils2.getString(R.string.err_code_400125);
                break;
            case 400126:
                msg = ResourceUtils2.getString(R.string.err_code_400126);
                break;
            case 400409:
                msg = ResourceUtils2.getString(R.string.err_code_400409);
                break;
            case 400425:
                msg = ResourceUtils2.getString(R.string.err_code_400425);
                break;
            case 400912:
                msg = ResourceUtils2.getString(R.string.err_code_400912);
                break;
            case 400324:
                msg = ResourceUtils2.getString(R.string.err_code_400324);
                break;
            case 400304:
                msg = ResourceUtils2.getString(R.string.err_code_400304);
                break;
            case 400305:
                msg = ResourceUtils2.getString(R.string.err_code_400305);
                break;
            case 400430:
                msg = ResourceUtils2.getString(R.string.err_code_400430);
                break;
            case 400431:
                msg = ResourceUtils2.getString(R.string.err_code_400431);
                break;
            case 400901:
                msg = ResourceUtils2.getString(R.string.err_code_400901);
                break;
            case 400902:
                msg = ResourceUtils2.getString(R.string.err_code_400902);
                break;
            case 400903:
                msg = ResourceUtils2.getString(R.string.err_code_400903);
                break;
            case 400437:
                msg = ResourceUtils2.getString(R.string.err_code_400437);
                break;
            case 400438:
                msg = ResourceUtils2.getString(R.string.err_code_400437);
                break;
            case 400443:
                msg = ResourceUtils2.getString(R.string.err_code_400443);
                break;
            case 400444:
                msg = ResourceUtils2.getString(R.string.err_code_400444);
                break;
            default:
                break;
        }

        return msg;
    }

    private Unit openUpdateInvoice() {
        // Opens invoice update with argument 0, and returns Unit for the dialog's Kotlin callback.
        startActivity(UpdateInvoiceActivity.createIntent(getContext(), 0));
        return Unit.INSTANCE;
    }

    private Unit onTurnOnInvoiceClicked() {
        presenter.turnOnInvoice();
        return Unit.INSTANCE;
    }

    public final List<AdapterItem> buildExtraFeeItems(List<ExtraFeesModel> data) {
        // Builds one ExtraFeeItem per model, in order; an empty list gives an empty result.
        List<AdapterItem> items = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ExtraFeesModel extra = data.get(i);
            items.add(new ExtraFeeItem(extra));
        }

        return items;
    }

    private void enableLocationSettings() {
        // Runs the static location-settings check under GET_LOCATION_SETTING with the connected
        // client. The enable-GPS dialog's button leads here.
        LocationHelper.checkLocationSettings(
                googleApiClient, getActivity(), GET_LOCATION_SETTING);
    }

    public final String sensorInfoString() {
        // Before the first accelerometer event the result is the single number "0.0". A reading
        // yields three comma-joined floats: values 0.12, 9.81 and -0.3 give "0.12,9.81,-0.3".
        if (lastSensorEvent == null) {
            return "0.0";
        }
        float x = lastSensorEvent.values[0];
        float y = lastSensorEvent.values[1];
        float z = lastSensorEvent.values[2];
        return x + "," + y + "," + z;
    }

    private void onPlaceOrderConfirmed() {
        // Confirming the distance warning re-enters the presenter's place-order step.
        presenter.onPlaceOrderClicked();
    }

    public final void onSupplierReloadRequested() {
        // A fee retry asks the presenter to refresh the shipping fee.
        presenter.refreshShippingFee();
    }

    private void onContactSupportClicked() {
        getActivity().startActivity(ContactLoshipActivity.getInstance(getActivity()));
    }

    private void openContactSupport() {
        getActivity().startActivity(ContactLoshipActivity.getInstance(getActivity()));
    }

    public final void openAppSettings() {
        // Opens this app's details page in system settings. The result returns as
        // GET_LOCATION_SETTING, which onActivityResult does not handle itself, and any exception
        // while starting the screen is ignored.
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, GET_LOCATION_SETTING);
        } catch (Exception e) {
        }
    }

    private void onOpenSettingsClicked() {
        openAppSettings();
    }

    private void onCancelPromotion() {
        presenter.clearPromotion();
    }

    @Override
    public boolean isLoading() {
        // Reports the BLUETOOTH_CONNECT grant state rather than any loading flag.
        return PermissionHelper.hasBluetoothConnectPermission(requireContext());
    }

    public final void showEnableGpsDialog() {
        // Shown by requestLocationAndBluetoothPermissions when permission is granted but location
        // is switched off. Its button runs enableLocationSettings.
        LocationPermissionDialog dialog = LocationPermissionDialog.newInstance();
        dialog.setTitle(ResourceUtils2.getString(R.string.title_dialog_permission_gps));
        dialog.setDescription(ResourceUtils2.getString(R.string.content_enable_gps_permission));
        dialog.setPositiveButton(ResourceUtils2.getString(R.string.enable_gps_button), this::enableLocationSettings);
        dialog.show(getFragmentManager(), dialog.getTag());
    }

    public final void showAllowGpsDialog() {
        // Shown after a location denial with no rationale to show. Its button opens the app
        // settings page.
        LocationPermissionDialog dialog = LocationPermissionDialog.newInstance();
        dialog.setTitle(ResourceUtils2.getString(R.string.title_dialog_allow_permission_gps));
        dialog.setDescription(ResourceUtils2.getString(R.string.content_allow_gps_permission));
        dialog.setPositiveButton(ResourceUtils2.getString(R.string.open_setting_button), this::onOpenSettingsClicked);
        if (isResumed) {
            dialog.show(getFragmentManager(), dialog.getTag());
        }
    }

    private void onConfirmCancelWithdraw() {
        // Continuing past the withdraw warning loads the withdraw status.
        presenter.loadWithdrawStatus();
    }

    private void onCancelLoSupplyOrder() {
        // Both cancel paths close the loading dialog and re-enable the place-order button.
        dismissDialog();
        clearPromotion();
    }

    private void onCancelWithdrawBack() {
        dismissDialog();
        clearPromotion();
    }

    public final void showPromotionPicker() {
        // Puts the notice row in its no-time form; showEstimatedTime replaces it.
        adapter.replaceItem(CompanionShippingNotice.class, new CompanionShippingNotice(null, this, true));
    }

    public void showUnsupportedPromotionDialog() {
        // Requires a fragment manager and a started fragment; otherwise the place-order tap does
        // nothing visible.
        if (getFragmentManager() == null || !isResumed) {
            return;
        }
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance();
        String title = getString(R.string.dialog_warning_promotion_title);
        String description = getString(R.string.dialog_warning_promotion_desc, titlePromotion);
        String actPositive = getString(R.string.dialog_warning_promotion_positive);
        String actNegative = getString(R.string.dialog_warning_promotion_negative);
        confirmDialog.setTitle(title);
        confirmDialog.setDescription(description);
        // The negative button just closes the dialog. The positive one clears the promotion
        // through the presenter but does not go on to the permission checks itself.
        confirmDialog.setNegativeButton(actNegative, () -> null);
        confirmDialog.setPositiveButton(actPositive, () -> onContinueWithoutPromotion());
        confirmDialog.show(getFragmentManager(), "DIALOG_WAINING_PROMOTION_UNSUPPORTED");
    }

    public final ArrayList<AdapterItem> buildDishItems(List<DishModel> data, Boolean isSupportDish) {
        // If isSupportDish is true and only dish B of A and B is on the unsupported list, the rows
        // get flags false and true. With isSupportDish false, every flag is false and the
        // unsupported list is never read.
        ArrayList<AdapterItem> items = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            DishModel dishModelOrderItem = data.get(i);
            items.add(new DishItem2(dishModelOrderItem, this, isSupportDish && isPromotionUnsupported(dishModelOrderItem.getName())));
        }

        return items;
    }

    public final void syncOrderItemViews(ArrayList<AdapterItem> list) {
        // Existing rows are updated in place and missing ones are appended, so the adapter ends
        // with exactly list.size() dish rows. For example, with 5 rows shown and 3 new dishes,
        // indices 0 to 2 get posted updates and rows 3 and 4 are removed. Appends and removals
        // happen now; updates run later via recyclerView.post.
        final int size = list.size();
        for (int index = 0; index < size; index++) {
            if (!adapter.hasItemAt(DishItem2.class.toString(), index)) {
                adapter.appendItem(DishItem2.class.toString(), list.get(index));
            } else {
                int position = index;
                recyclerView.post(() -> refreshItemAt(position, list));
            }
        }

        // Rows past the list's end are removed from the end of the list on (removing at a rising
        // index skipped every other row).
        while (adapter.hasItemAt(DishItem2.class.toString(), size)) {
            adapter.removeItem(DishItem2.class.toString(), size);
        }
    }

    public final void showReviewOrderDialog(MessageDialogFragment dialog) {
        // Shown under one fixed tag, only when the fragment is started and has a fragment manager.
        if (!isResumed) {
            return;
        }
        if (getFragmentManager() != null) {
            dialog.show(getFragmentManager(), "LOSUPPLY_REVIEW_ORDER_DIALOG");
        }
    }

    private void refreshItemAt(int index, ArrayList<AdapterItem> list) {
        // Runs from recyclerView.post with the list captured at sync time.
        adapter.updateItem(DishItem2.class.toString(), index, list.get(index));
    }

    @Override
    public void showOrders(List<OrderModel> data) {
        // Each call sets both navigation listeners to this fragment again.
        reviewOrderView.setVisibility(View.VISIBLE);
        reviewOrderView.setOrders(data);
        reviewOrderView.setNavigationAllOrdersListener(this);
        reviewOrderView.setNavigationOrderDetailListener(this);
    }

    @Override
    public void showAmount(double amount) {
        // Joins the formatted number, a space and the currency label into one span for the total
        // text.
        SpannableStringBuilder sb = SpanBuilder.join(
                CurrencyFormatter.formatNumber(amount), " ",
                ResourceUtils2.getString(R.string.general_currency)
        );
        totalPriceText.setText(sb);
    }

    public final void showPlaceOrderCodeError(int code) {
        // Shows a toast with the numeric code inserted as text.
        showToast(getString(R.string.message_error_place_order_code, "" + code));
    }

    public void onPlaceOrderClicked() {
        // The promotion check comes first; when it doesn't apply, the permission and location flow
        // starts.
        if (isDishPromotionEnabled) {
            showUnsupportedPromotionDialog();
        } else {
            requestLocationAndBluetoothPermissions();
        }
    }

    private Unit onContinueWithoutPromotion() {
        // Drops the promotion when the unsupported-promotion dialog is confirmed.
        presenter.clearPromotion();
        return Unit.INSTANCE;
    }

    private void onContinueWarningShipping() {
        // Continue on the shipping warning re-enters presenter.onPlaceOrderClicked.
        presenter.onPlaceOrderClicked();
    }

    public void requestLocationAndBluetoothPermissions() {
        // Collects the permissions not yet granted. If there are any, a single request under
        // GET_LOCATION_SETTING ends this call, and the answer goes to onRequestPermissionsResult.
        List<String> permissions = new ArrayList<>();

        if (!LocationHelper.hasLocationPermission(getActivity())) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        // BLUETOOTH_CONNECT exists from API S onward. It is added when it is not granted, not yet
        // requested by this instance, and either userSession holds no stored denial or no
        // rationale should be shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!PermissionHelper.hasBluetoothConnectPermission(requireContext()) && !bluetoothPermissionRequested &&
                    (!userSession.isAskBluetoothPermissionBefore() || !PermissionHelper.shouldShowRationale(requireContext(), Manifest.permission.BLUETOOTH_CONNECT))) {
                bluetoothPermissionRequested = true;
                permissions.add(Manifest.permission.BLUETOOTH_CONNECT);
            }
        }

        if (!permissions.isEmpty()) {
            PermissionHelper.requestPermissions(getActivity(), permissions.toArray(new String[0]), GET_LOCATION_SETTING);
        } else {
            // With nothing to ask, there are three outcomes. No stored location shows loading,
            // runs the location-settings check with code 293 and waits for onLocationReceived. A
            // stored location sends tracking data at once. Location switched off shows the
            // enable-GPS dialog when the fragment is started.
            if (LocationHelper.hasLocationPermission(getActivity())) {
                if (LocationHelper.isLocationEnabled(getContext())) {
                    if (LocationHelper.getInstance().getLocation() == null) {
                        showLoadingDialog();
                        LocationHelper.getInstance().checkLocationSettings(googleApiClient, getActivity(), 293);
                        LocationHelper.getInstance().addCallback(this);
                    } else {
                        sendSensorInfoToPresenter();
                    }
                } else {
                    if (isResumed) {
                        showEnableGpsDialog();
                    }
                }
            }
        }
    }
}
