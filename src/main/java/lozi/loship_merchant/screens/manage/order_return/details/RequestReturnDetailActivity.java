/*
 * Shows the details of one return request by putting a fragment built from the return code into
 * the content panel. The action bar's back button closes the screen, and the companion builds the
 * launch intent that carries the code.
 */
package lozi.loship_merchant.screens.manage.order_return.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;

import unnamed.FragmentNavigator3;
import unnamed.RequestReturnDetailFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Activity to open [RequestReturnDetailFragment].
 */
public final class RequestReturnDetailActivity extends BaseActivity {

    public static final RequestReturnDetailActivity.Companion companion = new RequestReturnDetailActivity.Companion((DefaultConstructorMarker) null);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_request_return_order_detail);
        ((lozi.loship_merchant.widget.ActionBarMerchant) findViewById(R.id.actionBar)).setBackListener(() -> {
            finish();
            // The back listener is a Kotlin function type, so the lambda must return
            // Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
        // A missing extra yields 0, which is passed to the fragment as is.
        int returnCode = this.getIntent().getIntExtra("REQUEST_RETURN_ORDER_CODE", 0);
        // Only on first creation; after recreation the fragment manager restores the earlier
        // fragment, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentNavigator3.replaceFragment(this.getSupportFragmentManager(), RequestReturnDetailFragment.companion.newInstance(returnCode), R.id.contentPanel);
        }
    }

    public void _$_clearFindViewByIdCache() {
    }

    public static final class Companion {
        public Companion() {
        }

        public final Intent createIntentForReturnCode(Activity from, int returnCode) {
            Intrinsics.checkNotNullParameter(from, "from");
            Intent intent = new Intent(from, RequestReturnDetailActivity.class);
            intent.putExtra("REQUEST_RETURN_ORDER_CODE", returnCode);
            return intent;
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
