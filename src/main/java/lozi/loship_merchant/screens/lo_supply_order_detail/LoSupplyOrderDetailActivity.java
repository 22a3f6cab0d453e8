/*
 * Shows one supply order's detail. It either loads the order by eatery and order id or, for a
 * reorder, hands a passed OrderModel to the presenter. While resumed it listens to the
 * accelerometer and keeps the latest reading, which goes to the review-order fragment as a
 * comma-joined string. The presenter reports reorder outcomes through the OrderReorderView
 * callbacks, which show dialogs, open the review screen or restart the activity with a new order
 * id. The live instance sits in a static field and is cleared on destroy only if it still points
 * here.
 */
package lozi.loship_merchant.screens.lo_supply_order_detail;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivityMVP;
import lozi.loship_merchant.models.OrderModel;

import unnamed.ConfirmDialog;
import unnamed.FragmentNavigator3;
import unnamed.LoSupplyOrderDetailFragment;
import unnamed.LosupplyReviewOrderFragment;
import unnamed.LoshipPreferences;
import unnamed.OrderDetailPresenter2;
import unnamed.OrderReorderView;
import unnamed.PaymentSdk;
import unnamed.ResourceUtils2;
import kotlin.Unit;

public class LoSupplyOrderDetailActivity extends BaseActivityMVP<OrderDetailPresenter2> implements SensorEventListener, OrderReorderView {
    /**
     * Set in onCreate, so with two instances alive it holds the one created last.
     */
    public static LoSupplyOrderDetailActivity instance;
    /**
     * Latest accelerometer event; null until the first reading arrives after onResume.
     */
    public SensorEvent lastEvent;
    public SensorManager sensorManager;

    public static Intent createOrderIntent(Activity activity, int eateryId, String orderId) {
        Intent intent = new Intent(activity, LoSupplyOrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("EATERY_ID", eateryId);
        bundle.putString("ORDER_ID", orderId);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * The REORDER flag makes onCreate skip the detail fragment and go straight to
     * presenter.loadOrder.
     */
    public static Intent createReorderIntent(Activity activity, OrderModel orderModel) {
        Intent intent = new Intent(activity, LoSupplyOrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ORDER_MODEL", orderModel);
        bundle.putBoolean("REORDER", true);
        intent.putExtras(bundle);
        return intent;
    }

    public static LoSupplyOrderDetailActivity getInstance() {
        return instance;
    }

    @Override
    public OrderDetailPresenter2 createPresenter() {
        return new OrderDetailPresenter2(this);
    }

    public final String getSensorReading() {
        if (this.lastEvent == null) {
            // With no reading yet, a single "0.0" is sent instead of three values.
            return "0.0";
        }
        // x, y and z joined by commas; values 0.1, 9.8 and 0.3 give "0.1,9.8,0.3".
        return this.lastEvent.values[0] + "," + this.lastEvent.values[1] + "," + this.lastEvent.values[2];
    }

    @Override
    public void showReviewOrder(int orderId) {
        showFragment(LosupplyReviewOrderFragment.newInstance(orderId, getSensorReading()));
    }

    @Override
    public void showDishNotExistDialog(String name, int orderId) {
        ConfirmDialog dialog = ConfirmDialog.create();
        dialog.setTitle(ResourceUtils2.getString(R.string.cart_have_dish_remove_title));
        dialog.setMessage(getString(R.string.dish_not_exist_on_menu, new Object[]{name}));
        // The positive button opens the review screen for this order, and the negative button
        // closes the activity.
        dialog.setPositiveButton(getString(R.string.action_open_order), () -> openOrder(orderId));
        dialog.setNegativeButton(getString(R.string.actionbar_back), () -> finishAndReturn());
        dialog.show(getSupportFragmentManager(), "showDialogNotExistDishOnMenu");
    }

    public void showReorder(OrderModel orderModel) {
        // The same presenter path that onCreate uses for a reorder intent.
        this.presenter.loadOrder(orderModel);
    }

    @Override
    public void showAllDishNotExistDialog(String orderId) {
        ConfirmDialog dialog = ConfirmDialog.create();
        dialog.setMessage(getString(R.string.all_dish_not_exist_on_menu, new Object[]{orderId}));
        // Only a back button is offered: with nothing reorderable, the screen just closes.
        dialog.setNegativeButton(getString(R.string.actionbar_back), () -> finishOnReorderFailed());
        dialog.show(getSupportFragmentManager(), "cannot ReOrder");
    }

    private Unit finishOnReorderFailed() {
        finish();
        return Unit.INSTANCE;
    }

    @Override
    public void reloadWithOrderId(String id) {
        Intent intent = new Intent(this, LoSupplyOrderDetailActivity.class);
        Bundle bundle = new Bundle();
        // The eatery id comes from the stored preference eatery, not from the current intent.
        bundle.putInt("EATERY_ID", LoshipPreferences.requireInstance().getEatery().getId());
        bundle.putString("ORDER_ID", id);
        intent.putExtras(bundle);
        startActivity(intent);
        // The slide animation is set right after startActivity, and finish then closes this copy
        // so only the new order's screen remains.
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arrive at the activity first, so they are forwarded to the fragment in the
        // container.
        getSupportFragmentManager().findFragmentById(R.id.fragment_container).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any early return, so getInstance also works in the reorder path.
        instance = this;
        setContentView(R.layout.activity_supply_order_history);
        // All three intent builders here attach a bundle, so getExtras is read directly.
        if (getIntent().getExtras().getBoolean("REORDER", false)) {
            this.presenter.loadOrder((OrderModel) getIntent().getExtras().getSerializable("ORDER_MODEL"));
            return;
        }
        int eateryId = getIntent().getExtras().getInt("EATERY_ID");
        String orderId = getIntent().getExtras().getString("ORDER_ID");
        // A non-null "OPEN_ACTIVITY_FROM_NOTI" value, which none of the builders here set, selects
        // the notification variant of the fragment and passes the value along.
        if (getIntent().getExtras().getString("OPEN_ACTIVITY_FROM_NOTI") != null) {
            showFragment(LoSupplyOrderDetailFragment.newInstanceWithNotification(eateryId, orderId, getIntent().getExtras().getString("OPEN_ACTIVITY_FROM_NOTI")));
        } else {
            showFragment(LoSupplyOrderDetailFragment.newInstance(eateryId, orderId));
        }
    }

    private Unit openOrder(int orderId) {
        showReviewOrder(orderId);
        return Unit.INSTANCE;
    }

    private Unit finishAndReturn() {
        finish();
        return Unit.INSTANCE;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A newer instance may already have replaced the static; only this activity's own
        // reference is cleared.
        if (instance == this) {
            instance = null;
        }
        this.sensorManager.unregisterListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.sensorManager.unregisterListener(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New intents delivered to the running activity go to PaymentSdk.handleIntent.
        PaymentSdk.handleIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // "sensor" is Context.SENSOR_SERVICE.
        this.sensorManager = (SensorManager) getSystemService("sensor");
        // Registered each time the activity resumes and unregistered in onPause.
        this.sensorManager.registerListener(this, this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only the newest event is kept, with no history or smoothing.
        this.lastEvent = event;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public final void showFragment(Fragment fragment) {
        // Every fragment shown here goes through FragmentNavigator3.removeFragment into
        // R.id.fragment_container, the container onActivityResult looks up.
        FragmentNavigator3.removeFragment(getSupportFragmentManager(), fragment, R.id.fragment_container);
    }

}
