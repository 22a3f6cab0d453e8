/*
 * Hosts the supply order process flow, whose screens NavigationHelper and FragmentNavigator3 place
 * into fragment_container. The launching intent chooses the first screen: the NOT_USE_GROUP_DISH
 * flag opens the screen for the supplier id from CheckoutCache, otherwise the GROUP_DISH extra
 * opens that dish's detail, and onNewIntent does the same for later intents. The activity
 * registers itself with NavigationHelper from onCreate, onStart and onResume, and clears it in
 * onDestroy. While resumed it listens to the accelerometer, and getSensorReading formats the
 * latest reading, which goes with each navigation call that takes one.
 */
package lozi.loship_merchant.screens.lo_supply_order_process.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivityMVP;
import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.screens.lo_supply_order_detail.LoSupplyOrderDetailActivity;

import unnamed.CheckoutCache;
import unnamed.LoshipPreferences;
import unnamed.FragmentNavigator3;
import unnamed.NavigationHelper;
import unnamed.NavigatorHost;
import unnamed.OrderProcessPresenter;
import unnamed.PaymentSdk;
import unnamed.PaymentWebFragment;
import unnamed.UploadListener;

public class LoSupplyOrderProcessActivity extends BaseActivityMVP<OrderProcessPresenter> implements UploadListener, SensorEventListener, NavigatorHost {

    /**
     * Set in onResume and used in onPause; null before the first resume.
     */
    public SensorManager sensorManager;

    /**
     * Latest accelerometer event, or null until the first one arrives; read by getSensorReading.
     */
    public SensorEvent lastSensorEvent;

    /**
     * Builds an intent that opens the detail of the given group dish, carried as a Serializable
     * under GROUP_DISH.
     */
    public static Intent createGroupDishIntent(Context context, GroupDishModel groupDish) {
        Intent intent = new Intent(context, LoSupplyOrderProcessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("GROUP_DISH", groupDish);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Builds an intent with the NOT_USE_GROUP_DISH flag, which makes the activity skip the group
     * dish and open the supplier screen.
     */
    public static Intent createNoGroupDishIntent(Context context) {
        Intent intent = new Intent(context, LoSupplyOrderProcessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("NOT_USE_GROUP_DISH", true);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch hides the soft keyboard and drops focus from the focused view, then the event
        // is dispatched as usual.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            getCurrentFocus().clearFocus();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_order_process);
        NavigationHelper.setActivity(this);

        presenter.init();

        Bundle extras = getIntent().getExtras();
        // A missing bundle or a false flag both fall to the group dish branch.
        if (extras != null && extras.getBoolean("NOT_USE_GROUP_DISH", false)) {
            NavigationHelper.showFragment(CheckoutCache.getInstance().getSupplierId2(), getSensorReading());
        } else {
            GroupDishModel groupDish = (GroupDishModel) getIntent().getExtras().getSerializable("GROUP_DISH");
            NavigationHelper.showGroupDishDetail(groupDish);
        }
    }

    @Override
    public OrderProcessPresenter createPresenter() {
        return new OrderProcessPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NavigationHelper.clearActivity();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Every new intent goes to PaymentSdk first, before its extras are read for navigation.
        PaymentSdk.handleIntent(intent);

        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.getBoolean("NOT_USE_GROUP_DISH", false)) {
                NavigationHelper.showFragment(CheckoutCache.getInstance().getSupplierId2(), getSensorReading());
            } else {
                GroupDishModel groupDish = (GroupDishModel) intent.getExtras().getSerializable("GROUP_DISH");
                // Unlike onCreate, an intent without a group dish leaves the current screen as it
                // is.
                if (groupDish != null) {
                    NavigationHelper.showGroupDishDetail(groupDish);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        NavigationHelper.setActivity(this);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Listening starts on each resume and stops in onPause, so readings are taken only while
        // the activity is in the foreground.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onStart() {
        super.onStart();
        NavigationHelper.setActivity(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only the newest event is kept; earlier ones are overwritten.
        lastSensorEvent = event;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onBackPressed() {
        getSensorReading();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Back is ignored while the payment web screen is shown
        if (fragment instanceof PaymentWebFragment) return;
        NavigationHelper.popBackStackOrFinish(getSupportFragmentManager());
    }

    @Override
    public void showFragmentWithTag(Fragment fragment, String fragmentTag) {
        FragmentNavigator3.replaceFragmentWithTag(getSupportFragmentManager(), fragment, R.id.fragment_container, fragmentTag);
    }

    @Override
    public void onProgress(int progress) {
        // Each upload progress value is handed to NavigationHelper together with the current
        // sensor reading.
        NavigationHelper.replaceFragment(progress, getSensorReading());
    }

    @Override
    public void showFragment(Fragment fragment) {
        FragmentNavigator3.replaceFragment(getSupportFragmentManager(), fragment, R.id.fragment_container);
    }

    public final String getSensorReading() {
        // Returns "0.0" before any event; after that, the three axes joined by commas, so values
        // 0.1, 9.8 and 0.3 give "0.1,9.8,0.3".
        if (lastSensorEvent == null) return "0.0";
        return String.valueOf(lastSensorEvent.values[0]) + "," +
                String.valueOf(lastSensorEvent.values[1]) + "," +
                String.valueOf(lastSensorEvent.values[2]);
    }

    @Override
    public void onUploadError(String orderId) {
        // On a failed upload, opens the detail screen for that order and the stored eatery's id
        // with a slide from the right, and finishes so the process flow leaves the back stack.
        Intent intent = new Intent(LoSupplyOrderProcessActivity.this, LoSupplyOrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("EATERY_ID", LoshipPreferences.requireInstance().getEatery().getId());
        bundle.putString("ORDER_ID", orderId);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to whichever fragment is in the container, which must be present
        // here.
        getSupportFragmentManager().findFragmentById(R.id.fragment_container).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded the same way to the fragment in the container.
        getSupportFragmentManager().findFragmentById(R.id.fragment_container).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
