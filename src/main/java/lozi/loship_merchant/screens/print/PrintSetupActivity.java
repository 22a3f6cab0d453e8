/*
 * Hosts the print setup screen. onCreate inflates print_activity, wires the action bar's back
 * button to onBackPressed, and passes a new PrintSetupFragment to FragmentNavigator3 for
 * fragment_container. Launching goes through the static Companion factory, whose intent carries no
 * extras.
 */
package lozi.loship_merchant.screens.print;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FragmentNavigator3;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PrintSetupFragment;

public final class PrintSetupActivity extends BaseActivity {

    public void _$_clearFindViewByIdCache() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.print_activity);
        ((lozi.loship_merchant.widget.ActionbarUser) findViewById(R.id.action_bar)).setBackListener(this::onBackPressed);
        FragmentNavigator3.removeFragment(
                this.getSupportFragmentManager(),
                PrintSetupFragment.Companion.newInstance(),
                R.id.fragment_container);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish runs after super, so the activity closes even when the default back handling only
        // pops a fragment.
        this.finish();
    }

    public PrintSetupActivity() {
    }

    public static final PrintSetupActivity.PrintSetupIntentFactory Companion = new PrintSetupActivity.PrintSetupIntentFactory((DefaultConstructorMarker) null);

    public static final class PrintSetupIntentFactory {


        public PrintSetupIntentFactory() {
        }

        public final Intent createIntent(Activity from) {
            Intrinsics.checkParameterIsNotNull(from, "from");
            Intent intent = new Intent(from, PrintSetupActivity.class);
            return intent;
        }


        public PrintSetupIntentFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
