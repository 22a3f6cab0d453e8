/*
 * Shows an order photo screen. onCreate reads a path and a dish name from the launching intent and
 * hands both to an OrderPhotoFragment placed in fragment_container. Callers build that intent
 * through the static createIntent, which delegates to the shared factory, so the extra keys "PATH"
 * and "NAME_DISH" are written in one place and read back here.
 */
package lozi.loship_merchant.screens.orderphoto.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FragmentNavigator3;
import kotlin.jvm.internal.Intrinsics;
import unnamed.OrderPhotoFragment;

public final class OrderPhotoActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // Back closes the screen without calling super, so the default back handling, including
        // popping any fragment back stack, is skipped.
        this.finish();
    }

    public void _$_clearFindViewByIdCache() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_order_photo);
        String fileName;
        // A missing intent or missing extras gives an empty string rather than null, so the
        // fragment always receives non-null path and name values.
        Bundle bundle = this.getIntent() == null ? null : this.getIntent().getExtras();
        if (bundle != null) {
            fileName = bundle.getString("NAME_DISH", "");
        } else {
            fileName = "";
        }
        OrderPhotoFragment fragment = null;
        String path = "";
        bundle = this.getIntent() == null ? null : this.getIntent().getExtras();
        if (bundle != null) {
            path = bundle.getString("PATH", "");
        }
        fragment = OrderPhotoFragment.Companion.newInstance(path, fileName);
        // The fragment is inserted only on a fresh start; after recreation the fragment manager
        // restores the existing one, and replacing it again would discard its state.
        if (savedInstanceState == null) {
            FragmentNavigator3.replaceFragment(
                    this.getSupportFragmentManager(),
                    fragment,
                    R.id.fragment_container);
        }
    }

    public static final OrderPhotoActivity.OrderPhotoIntentFactory factory = new OrderPhotoActivity.OrderPhotoIntentFactory((DefaultConstructorMarker) null);

    public static final class OrderPhotoIntentFactory {


        public OrderPhotoIntentFactory() {
        }

        public final Intent createIntent(Activity from, String path, String nameDish) {
            // Null arguments are rejected up front, with the parameter name in the error, so a
            // null never reaches the extras.
            Intrinsics.checkParameterIsNotNull(from, "from");
            Intrinsics.checkParameterIsNotNull(path, "path");
            Intrinsics.checkParameterIsNotNull(nameDish, "nameDish");
            Intent intent = new Intent(from, OrderPhotoActivity.class);
            intent.putExtra("PATH", path);
            intent.putExtra("NAME_DISH", nameDish);
            return intent;
        }


        public OrderPhotoIntentFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Intent createIntent(Activity from, String path, String nameDish) {
        return factory.createIntent(from, path, nameDish);
    }
}
