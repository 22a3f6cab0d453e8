/*
 * Shows the supply order history screen: onCreate sets the layout and passes a new
 * OrderHistoryFragment to showFragment, which hands it with the fragment_container id to
 * FragmentNavigator3.removeFragment.
 */
package lozi.loship_merchant.screens.lo_supply_order_history.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import lozi.loship_merchant.R;

import unnamed.FragmentNavigator3;
import unnamed.OrderHistoryFragment;

public class LoSupplyOrderHistoryActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_order_history);

        // savedInstanceState is not checked, so this runs on each create, recreation included.
        showFragment(Fragment.instantiate(this, OrderHistoryFragment.class.getName()));
    }

    public final void showFragment(Fragment fragment) {
        FragmentNavigator3.removeFragment(getSupportFragmentManager(), fragment, R.id.fragment_container);
    }

}
