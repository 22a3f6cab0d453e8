/*
 * Screen that shows a NotificationFragment in its fragment container under an action bar whose
 * back action finishes the activity. It keeps the live instance in a static field, set in onCreate
 * and cleared in onDestroy, so other code can reach it through getInstance.
 */
package lozi.loship_merchant.notification;

import android.os.Bundle;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;

import unnamed.NotificationFragment;
import unnamed.FragmentNavigator3;

public class NotificationActivity extends BaseActivity {

    /**
     * Only one activity is tracked: a second onCreate overwrites the reference, and getInstance
     * returns null before creation and after destroy.
     */
    public static NotificationActivity instance;
    public static NotificationActivity getInstance (){
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout is inflated, so getInstance already returns this activity while
        // onCreate is still running.
        instance = this;

        setContentView(R.layout.activity_notification);
        ((lozi.loship_merchant.widget.ActionbarUser) findViewById(R.id.action_bar)).setBackListener(this::finish);

        NotificationFragment notificationFragment = new NotificationFragment();
        // A new fragment is built on each onCreate and passed with the container id to
        // FragmentNavigator3.removeFragment.
        FragmentNavigator3.removeFragment(getSupportFragmentManager(), notificationFragment, R.id.fragment_container);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the static field does not keep a destroyed activity reachable, and callers of
        // getInstance must handle null.
        instance = null;
    }

}
