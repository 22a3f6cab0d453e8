package lozi.loship_merchant.screens.merchant_ads.ads_up;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;

import unnamed.AdsNavigator;
import unnamed.AdsUpFragment;
import unnamed.AdsUpHistoryFragment;
import unnamed.FragmentNavigator3;
import unnamed.FragmentNavigator4;
import unnamed.PaymentSdk;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * AdsUpActivity – Activity host cho luồng AdsUp.
 *
 * - Layout activity_ads_up, các fragment nằm trong R.id.fragment_container.
 * - Mở màn lịch sử hoặc màn AdsUp tùy extra "NAVIGATE_TO_ADS_UP_HISTORY".
 * - Điều hướng nội bộ qua `AdsNavigator`.
 */
public final class AdsUpActivity extends BaseActivity
        implements FragmentNavigator4 {

    public static final Companion companion = new Companion(null);

    // Đọc cờ mở màn lịch sử từ Intent khi cần lần đầu
    public final Lazy historyFlag = LazyKt.lazy(new Function0<Boolean>() {
        @Override
        public Boolean invoke() {
            // A missing extra reads as false, which selects the AdsUp screen rather than the
            // history screen.
            return getIntent().getBooleanExtra("NAVIGATE_TO_ADS_UP_HISTORY", false);
        }
    });

    /**
     * onCreate and onBackPressed both use this flag, so the root screen opened is the same one
     * that finishes the activity on back.
     */
    public final boolean isHistoryMode() {
        return ((Boolean) historyFlag.getValue()).booleanValue();
    }

    @Override
    public boolean isStateSaved() {
        return false;
    }

    /**
     * Lifecycle: onCreate
     *
     *  - Inflate layout chính (activity_ads_up.xml)
     *  - Gắn AdsNavigator listener
     *  - Tùy cờ trong intent → mở màn History hoặc màn AdsUp
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_up);
        AdsNavigator.INSTANCE.setListener(this);
        if (isHistoryMode()) {
            AdsNavigator.INSTANCE.openAdsUpHistory();
        } else {
            AdsNavigator.INSTANCE.openAdsUp();
        }
    }

    /**
     * Lifecycle: onResume
     *
     * Gắn lại AdsNavigator listener.
     */

    @Override
    public void onResume() {
        super.onResume();
        AdsNavigator.INSTANCE.setListener(this);
    }

    /**
     * Lifecycle: onNewIntent
     *
     * Chuyển Intent mới cho PaymentSdk xử lý.
     */

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PaymentSdk.INSTANCE.handleIntent(intent);
    }

    /**
     * Lifecycle: onActivityResult
     *
     * Chuyển kết quả cho fragment đang hiển thị trong container.
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fragment in the container receives the result. No other fragment is looked up
        // by tag here.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Lifecycle: onBackPressed
     *
     * - Đang ở màn gốc của luồng (AdsUpHistoryFragment khi mở lịch sử,
     *   AdsUpFragment khi không) → finish Activity.
     * - Còn lại → xử lý back mặc định.
     */
    @Override
    public void onBackPressed() {
        Fragment fragmentById =
                getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // In history mode an AdsUpFragment on top takes the default back, and the reverse holds
        // outside history mode. Only the root fragment of the chosen flow finishes the activity.
        if ((isHistoryMode() && fragmentById instanceof AdsUpHistoryFragment) ||
                (!isHistoryMode() && fragmentById instanceof AdsUpFragment)) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Thêm fragment vào container với tag.
     *
     * @param fragment fragment cần hiển thị.
     *
     * @param TAG fragment class name.
     */

    @Override
    public void showFragment(Fragment fragment, String TAG) {
        Intrinsics.checkNotNullParameter(TAG, "TAG");
        if (fragment == null) {
            return;
        }
        FragmentNavigator3.addFragmentWithTag(getSupportFragmentManager(), fragment, R.id.fragment_container, TAG);
    }

    /**
     * Pop back stack đến tag được chỉ định.
     *
     * @param TAG fragment class name.
     */

    @Override
    public void popBackStackTo(String TAG) {
        Intrinsics.checkNotNullParameter(TAG, "TAG");
        FragmentNavigator3.popBackStackTo(getSupportFragmentManager(), TAG);
    }

    /**
     * Thay fragment trong container bằng fragment mới (có tag).
     *
     * @param fragment
     *
     * @param TAG fragment class name.
     */

    @Override
    public void addFragment(Fragment fragment, String TAG) {
        Intrinsics.checkNotNullParameter(TAG, "TAG");
        if (fragment == null) {
            return;
        }
        FragmentNavigator3.replaceFragmentWithTag(getSupportFragmentManager(), fragment, R.id.fragment_container, TAG);
    }

    /**
     * Quay lại fragment trước đó trong back stack.
     */

    @Override
    public void popFragment() {
        FragmentNavigator3.popBackStack(getSupportFragmentManager());
    }

    /**
     * Xóa toàn bộ backstack.
     */

    @Override
    public void clearBackStack2() {
        int i = 0;
        // The depth is read once before popping, so the loop runs that many times and does nothing
        // at 0.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            do {
                i += 1;
                getSupportFragmentManager().popBackStack();

            } while (i < count);

        }
    }

    public void _$_clearFindViewByIdCache() {
    }

    /**
     * Companion – tạo Intent mở AdsUpActivity.
     */

    public static final class Companion {
        public Companion() {
        }

        public final Intent createHistoryIntent(Activity from, boolean pIsNavigateHistory) {
            Intrinsics.checkNotNullParameter(from, "from");
            Intent clsActivity = new Intent(from, AdsUpActivity.class);
            // false is stored explicitly, and it reads the same as a missing extra, which opens
            // the AdsUp screen.
            clsActivity.putExtra("NAVIGATE_TO_ADS_UP_HISTORY", pIsNavigateHistory);
            return clsActivity;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
