/*
 * Hosts the operation-time screen. onCreate sets the layout and passes a new
 * OperationTimeFragment, with the fragment_container id, to FragmentNavigator3.removeFragment.
 * Callers get the launch intent from Companion.createIntent, which adds no extras.
 */
package lozi.loship_merchant.screens.operation_time;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FragmentNavigator3;
import kotlin.jvm.internal.Intrinsics;
import unnamed.OperationTimeFragment;

public final class OperationTimeActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; the static Companion field is built through this
         * constructor with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * checkNotNullParameter throws before any intent is built if from is null.
         */
        public final Intent createIntent(Activity from) {
            Intrinsics.checkNotNullParameter(from, "from");
            return new Intent(from, OperationTimeActivity.class);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_operation_time);
        FragmentNavigator3.removeFragment(getSupportFragmentManager(), OperationTimeFragment.Companion.newInstance(), R.id.fragment_container);
    }

    public void _$_clearFindViewByIdCache() {
    }
}
