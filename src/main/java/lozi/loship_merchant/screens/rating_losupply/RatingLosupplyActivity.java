/*
 * Hosts one fragment, from BaseFragment3.Companion.newInstance(), which is added to the container
 * on every onCreate. It sits below an action bar whose back button routes through onBackPressed
 * and so finishes the activity. Callers get the launch intent from newIntent, which delegates to
 * the Companion IntentFactory.
 */
package lozi.loship_merchant.screens.rating_losupply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;
import lozi.loship_merchant.widget.ActionBarMerchant;

import unnamed.BaseFragment3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import unnamed.FragmentNavigator3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ResourceIds5;
import kotlin.Unit;

public final class RatingLosupplyActivity extends BaseActivity {
    public static final IntentFactory Companion = new IntentFactory(null);

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating_merchant);
        // A zero-argument Kotlin function: super(0) declares arity 0, and invoke returns Unit as
        // setBackListener expects.
        final class OnBackListener extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                backPressed();
                return Unit.INSTANCE;
            }

            public final void backPressed() {
                RatingLosupplyActivity.this.onBackPressed();
            }

            public OnBackListener() {
                super(0);
            }
        }
        ((ActionBarMerchant) this.findViewById(R.id.actionBar)).setBackListener((Function0) (new OnBackListener()));
        FragmentNavigator3.addFragmentToContainer(this.getSupportFragmentManager(), BaseFragment3.Companion.newInstance(), R.id.container);
    }

    public static final Intent newIntent(Context context) {
        return Companion.createIntent(context);
    }

    public void _$_clearFindViewByIdCache() {
    }

    public static final class IntentFactory {
        public final Intent createIntent(Context from) {
            // Throws if from is null, before any intent is built.
            Intrinsics.checkNotNullParameter(from, "from");
            return new Intent(from, RatingLosupplyActivity.class);
        }

        public IntentFactory() {
        }

        /**
         * Only delegates to the no-argument constructor and ignores the marker, which is why
         * Companion can pass null.
         */
        public IntentFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

}
