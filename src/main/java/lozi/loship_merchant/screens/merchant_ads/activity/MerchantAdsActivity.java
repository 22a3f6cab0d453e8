package lozi.loship_merchant.screens.merchant_ads.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;

import unnamed.AdsBuyFragment;
import unnamed.AdsNavigator;
import unnamed.FragmentNavigator3;
import unnamed.FragmentNavigator4;
import unnamed.FragmentNavigator5;
import unnamed.MerchantAdsFragment;
import unnamed.PaymentSdk;
import unnamed.QuoteRouter;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentTransaction;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Activity host cho các màn Quảng cáo Merchant.
 *
 * - Các fragment được hiển thị trong R.id.fragment_container.
 * - Dùng `AdsNavigator` để điều hướng nội bộ.
 * - Màn đầu tiên được chọn theo extras của Intent ("ADS_ID", "NAVIGATE_TO_ADS_LIST_SCREEN").
 */
public final class MerchantAdsActivity extends BaseActivity
        implements FragmentNavigator4, FragmentNavigator5 {

    /**
     * The argument is ignored; it only selects the second Companion constructor.
     */
    public static final Companion companion = new Companion(null);

    @Override
    public boolean isStateSaved() {
        return true;
    }

    /**
     * Lifecycle: Khởi tạo Activity.
     * 1. Gán layout.
     * 2. Gắn navigator cho QuoteRouter và AdsNavigator.
     * 3. Mở màn đầu tiên theo extras của Intent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        // Both singletons keep a reference to this activity. onStart and onResume set the listener
        // again so that navigation goes to whichever host is currently visible.
        QuoteRouter.INSTANCE.setNavigator(this);
        AdsNavigator.INSTANCE.setListener(this);

        Intent intent = getIntent();
        // A missing Intent or missing extras reaches handleLaunchExtras as null, and null falls
        // through to the list screen.
        if (savedInstanceState == null) {
            handleLaunchExtras(intent == null ? null : intent.getExtras());
        }
    }

    public final void handleLaunchExtras(Bundle bundle) {
        // The ternary yields null for a null bundle, so the bundle is dereferenced below only when
        // it exists and contains "ADS_ID".
        if (Intrinsics.areEqual(bundle == null ? null : bundle.containsKey("ADS_ID"), Boolean.TRUE)) {
            // The exact value 5 goes to the replacing details screen. Any other id, or -1 when the
            // key holds no int, goes to the detail screen.
            if (bundle.getInt("ADS_ID", -1) == 5) {
                AdsNavigator.INSTANCE.openMerchantAdsDetailsReplace(bundle);
            } else {
                AdsNavigator.INSTANCE.openDetailAdsUp(bundle);
            }
        } else if (Intrinsics.areEqual(bundle == null ? null : Boolean.valueOf(bundle.getBoolean("NAVIGATE_TO_ADS_LIST_SCREEN", false)), Boolean.TRUE)) {
            // Mở danh sách với tham số mặc định: the one back-stack entry onBackPressed counts with the flag
            showFragment(MerchantAdsFragment.Companion.newInstance(null), MerchantAdsFragment.class.getSimpleName());
        } else {
            AdsNavigator adsNavigator = AdsNavigator.INSTANCE;
            // This reads the Intent again rather than the bundle argument, so a caller's bundle
            // never reaches this branch. An empty Bundle stands in for missing extras.
            Intent intent = getIntent();
            Bundle extras = intent != null ? intent.getExtras() : null;
            adsNavigator.openMerchantAdsList(extras == null ? new Bundle() : extras);
        }
    }

    /**
     * Lifecycle: Activity onResume.
     * Gắn lại listener cho AdsNavigator.
     */
    @Override
    public void onResume() {
        super.onResume();
        AdsNavigator.INSTANCE.setListener(this);
    }

    /**
     * Lifecycle: Activity onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
        AdsNavigator.INSTANCE.setListener(this);
    }

    /**
     * Lifecycle: onNewIntent.
     * Chuyển Intent mới cho PaymentSdk xử lý.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New intents do not re-run handleLaunchExtras. getIntent() keeps the launch extras, so
        // isNavigateToAdsList still reflects the original launch.
        PaymentSdk.INSTANCE.handleIntent(intent);
    }

    /**
     * Lifecycle: onActivityResult.
     * Chuyển kết quả cho AdsBuyFragment (nếu có) và fragment đang hiển thị.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Fragment fragment = getSupportFragmentManager().findFragmentByTag(AdsBuyFragment.class.getSimpleName());
        if (fragment != null) {
            fragment.onActivityResult(requestCode,resultCode,data);
        }
        // The fragment in the container is called after the tagged one. If both lookups return the
        // same fragment, it gets the result only once.
        Fragment fragmentById = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if(fragmentById != null && fragmentById != fragment){
            fragmentById.onActivityResult(requestCode,resultCode,data);
        }
    }

    public void _$_clearFindViewByIdCache() {
    }


    /**
     * Pop back stack về fragment có tag được chỉ định.
     *
     * @param TAG Tag cần pop đến.
     */
    @Override
    public void showMessage(String TAG) {
        Intrinsics.checkNotNullParameter(TAG, "TAG");
        getSupportFragmentManager().popBackStack(TAG, 0);
    }

    /**
     * Hiển thị fragment (thêm vào container với tag).
     *
     * @param fragment Fragment cần hiển thị.
     * @param TAG      Tag để đánh dấu trong backstack.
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
     * @param TAG Tag cần pop đến.
     */
    @Override
    public void popBackStackTo(String TAG) {
        Intrinsics.checkNotNullParameter(TAG, "TAG");
        FragmentNavigator3.popBackStackTo(getSupportFragmentManager(), TAG);
    }

    /**
     * Thay fragment trong container bằng fragment mới (có tag).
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
     * Pop từng entry cho đến khi hết backstack.
     */
    @Override
    public void clearBackStack() {
        // The depth is read once before popping, so the loop runs exactly that many times. At 0 it
        // runs no times.
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            int i = 0;
            do {
                i++;
                getSupportFragmentManager().popBackStack();
            } while (i < backStackEntryCount);
        }
    }

    /**
     * Xóa toàn bộ backstack (back to root).
     */
    @Override
    public void clearBackStack2() {
        // Same loop as clearBackStack, with the depth fixed before the first pop.
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            int i = 0;
            do {
                i++;
                getSupportFragmentManager().popBackStack();
            } while (i < backStackEntryCount);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Pop fragment trên cùng rồi thêm fragment mới (có animation) vào back stack.
     *
     * @param fragment Fragment mới.
     * @param TAG      Tag.
     */
    @Override
    public void replaceFragment(Fragment fragment, String TAG) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(TAG, "TAG");

        getSupportFragmentManager().popBackStack();
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.setCustomAnimations(0, 0, R.anim.slide_from_left, R.anim.slide_to_right);
        beginTransaction.add(R.id.fragment_container, fragment);
        beginTransaction.addToBackStack(TAG);
        beginTransaction.commit();
    }

    /**
     * Lifecycle: Xử lý nút Back.
     * - Mở thẳng danh sách và backstack còn 1 → finish Activity.
     * - Không mở thẳng danh sách và đang ở MerchantAdsFragment → finish Activity.
     * - Còn lại → xử lý back mặc định.
     */
    @Override
    public void onBackPressed() {
        Fragment room = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // With the list flag and one entry left, popping would leave the container empty, so the
        // activity finishes instead. With 2 entries it falls through to the default back.
        if (isNavigateToAdsList() &&
                (getSupportFragmentManager().getBackStackEntryCount() == 1)) {
            finish();
        } else if (isNavigateToAdsList() || !(room instanceof MerchantAdsFragment)) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    public boolean isNavigateToAdsList() {
        // This always reads the launch Intent, so a missing Intent, missing extras or a missing
        // key all count as false.
        Intent currentIntent = getIntent();
        Bundle bundle = currentIntent != null ? currentIntent.getExtras() : null;
        return bundle != null ? bundle.getBoolean("NAVIGATE_TO_ADS_LIST_SCREEN", false) : false;
    }

    public static final Intent createAdsIntent(Activity activity, int pEateryId, int adsId) {
        return companion.createAdsIntent(activity, pEateryId, adsId);
    }

    public static final Intent createEateryIntent(Activity activity, Integer pEateryId) {
        return companion.createEateryIntent(activity, pEateryId);
    }

    public static final Intent createAdsListIntent(Activity activity, Integer pEateryId, boolean navigateAdsList) {
        return companion.createAdsListIntent(activity, pEateryId, navigateAdsList);
    }

    /**
     * Companion – tạo Intent mở MerchantAdsActivity.
     */
    public static final class Companion {

        public final Intent createEateryIntent(Activity from, Integer pEateryId) {
            Intrinsics.checkNotNullParameter(from, "from");
            Intent clsActivity = new Intent(from, MerchantAdsActivity.class);
            Bundle bundle = new Bundle();
            // Integer resolves to the Serializable overload of putExtra, so a null id is stored as
            // a null extra rather than unboxed.
            clsActivity.putExtra("EATERY_ID", pEateryId);
            Unit unit = Unit.INSTANCE;
            // The empty Bundle adds no keys. Every extra comes from the putExtra calls above.
            clsActivity.putExtras(bundle);
            return clsActivity;
        }

        public final Intent createAdsListIntent(Activity from, Integer pEateryId, boolean navigateAdsList) {
            Intrinsics.checkNotNullParameter(from, "from");
            Intent clsActivity = new Intent(from, MerchantAdsActivity.class);
            Bundle bundle = new Bundle();
            clsActivity.putExtra("EATERY_ID", pEateryId);
            // false is stored explicitly, and it reads the same as an absent flag in
            // isNavigateToAdsList.
            clsActivity.putExtra("NAVIGATE_TO_ADS_LIST_SCREEN", navigateAdsList);
            Unit unit = Unit.INSTANCE;
            clsActivity.putExtras(bundle);
            return clsActivity;
        }

        public final Intent createAdsIntent(Activity from, int pEateryId, int adsId) {
            Intrinsics.checkNotNullParameter(from, "from");
            Intent clsActivity = new Intent(from, MerchantAdsActivity.class);
            Bundle bundle = new Bundle();
            clsActivity.putExtra("EATERY_ID", pEateryId);
            // An adsId of 5 opens the replacing details screen in handleLaunchExtras. Any other
            // value opens the detail screen.
            clsActivity.putExtra("ADS_ID", adsId);
            clsActivity.putExtras(bundle);
            return clsActivity;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
