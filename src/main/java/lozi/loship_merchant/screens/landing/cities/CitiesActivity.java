/*
 * Hosts the city list screen. Callers get a launch Intent from the Companion navigator, and the
 * constructor registers view binding through ActivityInflater. bindComponent adds a new
 * CitiesFragment to the fragment container, tagged with its class's simple name. Back closes the
 * activity outright instead of walking any fragment back stack.
 */
package lozi.loship_merchant.screens.landing.cities;

import android.content.Context;
import android.content.Intent;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;

import unnamed.ActivityBindingKt;
import unnamed.CitiesFragment;
import unnamed.FragmentNavigator3;
import kotlin.jvm.internal.Intrinsics;

public final class CitiesActivity extends BaseActivity {
    public static final CitiesNavigator Companion = new CitiesNavigator();

    public static final class CitiesNavigator {
        public CitiesNavigator() {
        }

        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, CitiesActivity.class);
        }
    }

    public CitiesActivity() {
        // The return value is discarded; ActivityInflater.INSTANCE only supplies the inflate step.
        ActivityBindingKt.activityViewBinding(this, ActivityInflater.INSTANCE);
    }

    @Override
    public void bindComponent() {
        FragmentNavigator3.addFragmentWithTag(getSupportFragmentManager(), CitiesFragment.Companion.newInstance(), R.id.fragment_container, CitiesFragment.class.getSimpleName());
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
