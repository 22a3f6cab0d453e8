/*
 * Hosts a search screen: onCreate inflates the activity_search layout, builds a SearchFragment
 * from the launch Intent's extras and passes it to FragmentNavigator3.removeFragment with the
 * R.id.contentPanel container. The static createIntent and the Companion build the launch Intent
 * for this activity.
 */
package lozi.loship_merchant.screens.merchant_branch.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;

import unnamed.FragmentNavigator3;
import unnamed.SearchFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * MerchantBranchActivity
 *
 * Màn hình Merchant Branch.
 *
 * - Host cho SearchFragment.
 * - Truyền extras của Intent vào SearchFragment.
 */
public final class MerchantBranchActivity extends BaseActivity {

    public static final Companion companion = new Companion(null);

    /**
     * Lifecycle: Activity onCreate.
     *
     * - Gán layout activity_search.xml.
     * - Đưa SearchFragment vào R.id.contentPanel.
     * - Truyền extras từ Intent (hoặc Bundle rỗng) tới SearchFragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        SearchFragment.Companion companion = SearchFragment.companion;
        Intent intent = getIntent();
        // Both the Intent and its extras may be null, so a null at either step falls back to an
        // empty Bundle and newInstance always receives a non-null Bundle.
        Bundle extras = intent != null ? intent.getExtras() : null;
        FragmentNavigator3.removeFragment(supportFragmentManager, companion.newInstance(extras == null ? new Bundle() : extras), R.id.contentPanel);
    }

    public static final Intent createIntent(Activity activity) {
        return companion.createIntent(activity);
    }

    public void _$_clearFindViewByIdCache() {
    }

    /**
     * Companion – tạo Intent khởi động MerchantBranchActivity.
     */
    public static final class Companion {

        public final Intent createIntent(Activity from) {
            Intrinsics.checkNotNullParameter(from, "from");
            Intent clsActivity = new Intent(from, MerchantBranchActivity.class);
            // Nothing is put into this bundle, so an Intent built here carries no keys for
            // SearchFragment to read.
            Bundle bundle = new Bundle();
            clsActivity.putExtras(bundle);
            return clsActivity;
        }

        public Companion() {
        }

        /**
         * Only the static companion field calls this constructor with null; it just delegates to
         * the no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
