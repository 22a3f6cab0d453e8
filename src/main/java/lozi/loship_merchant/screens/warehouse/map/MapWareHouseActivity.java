/*
 * Hosts WarehouseMapFragment in fragment_container. Back pops the fragment back stack while more
 * than one entry remains, and otherwise finishes.
 */
package lozi.loship_merchant.screens.warehouse.map;

import android.os.Bundle;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;

import unnamed.FragmentNavigator3;
import unnamed.WarehouseMapFragment;

public final class MapWareHouseActivity extends BaseActivity {

    public void _$_clearFindViewByIdCache() {}

    public void onBackPressed() {
       if(getSupportFragmentManager().getBackStackEntryCount() > 1) {
          getSupportFragmentManager().popBackStack();
       } else {
          finish();
       }

    }

    public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_warehouse_map);
       // On recreation the fragment manager restores the earlier fragment, so adding a new one
       // would duplicate it.
       if (savedInstanceState == null) {
          FragmentNavigator3.replaceFragment(getSupportFragmentManager(), WarehouseMapFragment.companion.newInstance(), R.id.fragment_container);
       }
    }
}
