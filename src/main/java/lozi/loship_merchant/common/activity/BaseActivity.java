/*
 * Serves as the base for the app's activities: it applies the saved locale before creation, ties
 * the status bar color to whether the merchant is ready to receive orders, and gives subclasses
 * fixed setup hooks. Each setContentView call runs initData, bindComponent, bindEvents and
 * bindData in that order after inflation. Subscriptions share one CompositeDisposable, which
 * onDestroy clears.
 */
package lozi.loship_merchant.common.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import lozi.loship_merchant.R;

import unnamed.ActivityTracker;
import unnamed.LoshipPreferences;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import unnamed.EventBus;
import unnamed.LocaleHelper;
import unnamed.ResourceUtils2;
import unnamed.StatusBarHelper;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The merchant's language, before any view is inflated.
        LocaleHelper.applyLocale(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Subclasses reach this container through add and getCompositeDisposable; onDestroy clears it
     * rather than disposing it, so the container itself stays usable.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * This subscription is kept separately so onStop can drop just it and leave subclass
     * subscriptions running.
     */
    private Disposable merchantStatusDisposable;

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish, so this exit animation replaces the default transition for
        // the closing activity.
        overridePendingTransitionExit();
    }

    @Override
    public void onDestroy() {
        compositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityTracker.onResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The subscription is made on every onStart and removed in onStop, so updates arrive only
        // while the activity is started; the direct call below catches changes made while it was
        // stopped.
        merchantStatusDisposable = EventBus.getInstance().observe().subscribe((event) -> {
            if ("CHANGE_MERCHANT_STATUS".equals(event.getKey())) {
                updateStatusBarColor();
            }
        });
        compositeDisposable.add(merchantStatusDisposable);
        updateStatusBarColor();
    }

    @Override
    public void onStop() {
        if (merchantStatusDisposable != null) {
            // CompositeDisposable.remove also disposes the subscription, so no further status
            // events reach this activity.
            compositeDisposable.remove(merchantStatusDisposable);
            merchantStatusDisposable = null;
        }
        super.onStop();
    }

    private final void updateStatusBarColor() {
        if (getWindow() == null) {
            return;
        }
        // The color is red_eo when the merchant is ready to receive orders and gray_9b otherwise.
        int color = ResourceUtils2.getColor(LoshipPreferences.requireInstance().isReadyReceiveOrder() ? R.color.red_eo : R.color.gray_9b);
        StatusBarHelper.setColor(getWindow(), color);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Both overloads run the same four hooks after inflation, and a second setContentView call
        // runs them all again.
        initData();
        bindComponent();
        bindEvents();
        bindData();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initData();
        bindComponent();
        bindEvents();
        bindData();
    }

    public void initData() {

    }

    public void bindEvents() {

    }

    public void bindData() {

    }

    public void bindComponent() {

    }

    public final void overridePendingTransitionEnter() {
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    public final void overridePendingTransitionExit() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    public final CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public final void add(Disposable disposable) {
        // A null disposable throws NullPointerException here instead of being added.
        compositeDisposable.add(Objects.requireNonNull(disposable));
    }

    public final void showToastMessage(final String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
